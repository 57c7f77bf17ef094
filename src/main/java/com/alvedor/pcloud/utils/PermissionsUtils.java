/*
 * Fetches the user's permission tree over OkGo, flattens it into PermissionItem objects and stores
 * them through UserManager, which showTile later queries to hide or show views. The response body
 * is an object whose values are objects of items. Each item may carry a children object, and each
 * child one more, all gathered into the item's single list of PermissionItemChilds. The work runs
 * in the OkGo callback, so saved permissions appear only after the request completes, and a
 * request that does not succeed saves nothing here.
 */
package com.alvedor.pcloud.utils;

import android.content.Context;
import android.view.View;

import com.alvedor.pcloud.component.net.StringCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.login.mode.PermissionDetail;
import com.alvedor.pcloud.ui.login.mode.PermissionItem;
import com.alvedor.pcloud.ui.login.mode.PermissionItemChilds;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class PermissionsUtils {

    /**
     * Returns nothing, and results reach only UserManager, only when parsing finishes without an
     * exception and yields at least one item.
     */
    public static void getPermissionsData(Context context) {

        OkGo.<String>post(Urls.getPermissionsData())
                .tag(context)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        PermissionDetail permissionDetail = new PermissionDetail();
                        final List<PermissionItem> permissionBeans = new ArrayList<>();
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // The top-level keys serve only to reach their values and are not
                            // kept.
                            Iterator iter = object.keys();
                            while (iter.hasNext()) {

                                String key = String.valueOf(iter.next());
                                // Re-parsing each value from its text means a value that is not a
                                // JSON object throws and abandons the whole response.
                                JSONObject valueJson = new JSONObject(object.get(key).toString());

                                Iterator iter1 = valueJson.keys();
                                while (iter1.hasNext()) {
                                    String k = String.valueOf(iter1.next());
                                    Object v = valueJson.get(k);
                                    // Each entry two levels down becomes one PermissionItem.
                                    JSONObject wtjParentJson = new JSONObject(v.toString());

                                    PermissionItem permissionBean = new PermissionItem();
                                    // Fields missing from the JSON stay unset on the item, and
                                    // getString also accepts numbers, returning their text.
                                    if (wtjParentJson.has("id")) {
                                        permissionBean.setId(wtjParentJson.getString("id"));
                                    }
                                    if (wtjParentJson.has("group_name")) {
                                        permissionBean.setGroup_name(wtjParentJson.getString("group_name"));
                                    }
                                    if (wtjParentJson.has("name")) {
                                        permissionBean.setName(wtjParentJson.getString("name"));
                                    }
                                    if (wtjParentJson.has("parent_id")) {
                                        permissionBean.setParent_id(wtjParentJson.getString("parent_id"));
                                    }
                                    if (wtjParentJson.has("unique_key")) {
                                        permissionBean.setUnique_key(wtjParentJson.getString("unique_key"));
                                    }

                                    // Children and grandchildren are flattened into this one list
                                    // in visit order, with no marker of depth.
                                    List<PermissionItemChilds> permissionItemChilds = new ArrayList<>();
                                    if (wtjParentJson.has("children")) {
                                        JSONObject wtjChildri = new JSONObject(wtjParentJson.get("children").toString());
                                        Iterator iter2 = wtjChildri.keys();
                                        while (iter2.hasNext()) {
                                            Object chidren = wtjChildri.get(String.valueOf(iter2.next()));
                                            // Gson maps the child's JSON onto
                                            // PermissionItemChilds, and the same text is parsed
                                            // again below to reach its own children.
                                            PermissionItemChilds permissionItemChild = new Gson().fromJson(chidren.toString(), PermissionItemChilds.class);
                                            permissionItemChilds.add(permissionItemChild);

                                            JSONObject permissionItemChildJson = new JSONObject(chidren.toString());

                                            // Only one further level is read, so children of a
                                            // grandchild are not added.
                                            if (permissionItemChildJson.has("children")) {

                                                JSONObject wtjChildri1 = new JSONObject(permissionItemChildJson.get("children").toString());
                                                Iterator iter3 = wtjChildri1.keys();
                                                while (iter3.hasNext()) {
                                                    Object chidren1 = wtjChildri1.get(String.valueOf(iter3.next()));
                                                    PermissionItemChilds permissionItemChild1 = new Gson().fromJson(chidren1.toString(), PermissionItemChilds.class);
                                                    permissionItemChilds.add(permissionItemChild1);

                                                }
                                            }
                                        }
                                    }
                                    // An item without a children key still gets an empty list
                                    // rather than null.
                                    permissionBean.setChildren(permissionItemChilds);
                                    permissionBeans.add(permissionBean);

                                }
                            }
                            // An empty result saves nothing, so whatever UserManager already held
                            // stays in place.
                            if (permissionBeans.size() > 0) {
                                permissionDetail.setList(permissionBeans);
                                UserManager.get().savePermission(permissionDetail);
                            }

                        } catch (Exception e) {
                            // A parse error jumps here past the save, so nothing from a partly
                            // read response is stored.
                            e.printStackTrace();
                        }
                    }


                });

    }

    /**
     * A result of 3 hides the tile with GONE, removing it from layout, and makes its paired view
     * INVISIBLE, which keeps that view's space. Any other result makes both views VISIBLE again.
     */
    public static void showTile(String permissionId, View tile, View paired) {
        // The permission is looked up again on every call, not cached.
        boolean hidden = UserManager.get().checkPermission(permissionId) == 3;
        tile.setVisibility(hidden ? View.GONE : View.VISIBLE);
        paired.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }
}
