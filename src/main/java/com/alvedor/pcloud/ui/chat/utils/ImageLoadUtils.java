/*
 * Loads images into views for the chat screens. The overrides display file and asset images
 * through Glide. The static helpers fill avatar views: the Glide loaders fall back to the logo
 * icon. loadAvatar picks group text, the user's local avatar file, an SDK bitmap fetched through a
 * callback, or a default icon chosen by gender.
 */
package com.alvedor.pcloud.ui.chat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.ui.chat.JGApplication;
import com.alvedor.pcloud.ui.chat.views.avatar_image_view.AvatarImageView;
import com.alvedor.pcloud.ui.chat.views.keyboard.utils.imageloader.ImageBase;
import com.alvedor.pcloud.ui.chat.views.keyboard.utils.imageloader.ImageLoader;

import java.io.File;
import java.io.IOException;

public class ImageLoadUtils extends ImageLoader {
    public ImageLoadUtils(Context context) {
        super(context);
    }


    @Override
    protected void displayImageFromFile(String imageUrl, ImageView imageView) throws IOException {
        // Glide receives the URL after the FILE scheme is cropped from it, not the raw URL.
        String filePath = ImageBase.Scheme.FILE.crop(imageUrl);
        Glide
                .with(imageView.getContext())
                .load(filePath)
                .into(imageView);
    }

    @Override
    protected void displayImageFromAssets(String imageUrl, ImageView imageView) throws IOException {
        String filePath = ImageBase.Scheme.cropScheme(imageUrl);

        Glide
                .with(imageView.getContext())
                .load(android.net.Uri.parse("file:///android_asset/" + filePath))
                .into(imageView);
    }

    /**
     * A null or empty avatar string skips Glide and shows the logo at once. Otherwise the logo is
     * both placeholder and error image, and DiskCacheStrategy.ALL keeps source and transformed
     * data on disk. userInfo itself must not be null, since getAvatar is called on it unguarded.
     */
    public static void loadAvatarWithUser(UserInfoBean userInfo, final AvatarImageView avatarIv) {
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.icon_logo)
                    .error(R.mipmap.icon_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(avatarIv.getContext())
                    .load(userInfo.getAvatar())
                    .apply(requestOptions)
                    .into(avatarIv);
        } else {
            avatarIv.setImageResource(R.mipmap.icon_logo);
        }
    }

    /**
     * Same flow as the UserInfoBean avatar loader, but the target is a plain AppCompatImageView.
     * No corner rounding is applied in this body.
     */
    public static void loadAvatarWithUserCor4dp(UserInfoBean userInfo, AppCompatImageView avatarIv) {
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.icon_logo)
                    .error(R.mipmap.icon_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(avatarIv.getContext())
                    .load(userInfo.getAvatar())
                    .apply(requestOptions)
                    .into(avatarIv);
        } else {
            avatarIv.setImageResource(R.mipmap.icon_logo);
        }
    }

    /**
     * Overload for the SDK UserInfo type: the string from getAvatar is handed to Glide as it
     * stands, with the same logo fallbacks.
     */
    public static void loadAvatarWithUserCor4dp(UserInfo userInfo, AppCompatImageView avatarIv) {
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.icon_logo)
                    .error(R.mipmap.icon_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(avatarIv.getContext())
                    .load(userInfo.getAvatar())
                    .apply(requestOptions)
                    .into(avatarIv);
        } else {
            avatarIv.setImageResource(R.mipmap.icon_logo);
        }
    }

    /**
     * Passing false and a null group name routes to the user branch, so userInfo must be non-null
     * here.
     */
    public static void loadAvatarWithUser(final UserInfo userInfo, final AvatarImageView avatarIv) {
        loadAvatar(userInfo, avatarIv, false, null);
    }

    /**
     * Passing a null user is allowed only because the group branch never reads it.
     */
    public static void loadAvatarWithGroupName(final String groupName, final AvatarImageView avatarIv) {
        loadAvatar(null, avatarIv, true, groupName);
    }

    /**
     * Branches are checked in a fixed order: group text first, then avatar file, then asynchronous
     * fetch, then gender defaults. userinfo is dereferenced in every non-group branch.
     */
    private static void loadAvatar(final UserInfo userinfo, final AvatarImageView avatarIv, boolean isGroupAvatar, String groupName) {
        String viewText;
        if (isGroupAvatar) {
            if (groupName != null && !"".equals(groupName)) {
                // Only the first two characters are shown. "Sales" gives "Sa", and "A" stays "A".
                // A null or empty name falls through to the default text instead.
                if (groupName.length() > 1) {
                    viewText = groupName.substring(0, 2);
                } else {
                    viewText = groupName;
                }
            } else {
                viewText = "群组";
            }
            // Every group avatar uses the same fixed background colour; only the text varies.
            avatarIv.setTextAndColor(viewText, Color.parseColor("#F19B77"));
        } else if (!TextUtils.isEmpty(userinfo.getAvatar())) {
            File file = userinfo.getAvatarFile();
            // A file that exists on disk is decoded synchronously at a bounded size, which avoids
            // loading a full-size bitmap into a small view.
            if (file != null && file.isFile()) {
                // The decode size is 50 dp in pixels at the screen density. At density 2.75 this
                // gives 137 px, and at 1.5 it gives 75 px.
                int width = (int) (50 * JGApplication.context.getResources().getDisplayMetrics().density);
                Bitmap bitmap = JmuiBitmapLoader.getBitmapFromFile(file.getAbsolutePath(), width, width);
                avatarIv.setImageBitmap(bitmap);
            } else {
                // When there is no usable local file, the SDK is asked for the bitmap. The view is
                // updated later, inside the callback, so avatarIv and userinfo are captured as
                // final.
                userinfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                    @Override
                    public void gotResult(int status, String desc, Bitmap bitmap) {
                        // Status 0 is treated as success. Any other status drops to the same
                        // gender-based icons used when no avatar exists.
                        if (status == 0) {
                            avatarIv.setImageBitmap(bitmap);
                        } else if (userinfo.getGender() == UserInfo.Gender.male) {
                            avatarIv.setImageResource(R.drawable.jmui_head_icon_man);
                        } else if (userinfo.getGender() == UserInfo.Gender.female) {
                            avatarIv.setImageResource(R.drawable.jmui_head_icon_woman);
                        } else {
                            // Any gender other than male, including unknown, gets the woman icon.
                            // The same applies in the no-avatar branch below.
                            avatarIv.setImageResource(R.drawable.jmui_head_icon_woman);
                        }
                    }
                });
            }

        } else if (userinfo.getGender() == UserInfo.Gender.male) {
            // Reached when the avatar string is empty: a default icon is chosen from the gender
            // alone, with no file or network access.
            avatarIv.setImageResource(R.drawable.jmui_head_icon_man);
        } else if (userinfo.getGender() == UserInfo.Gender.female) {
            avatarIv.setImageResource(R.drawable.jmui_head_icon_woman);
        } else {
            avatarIv.setImageResource(R.drawable.jmui_head_icon_woman);
        }
    }


}
