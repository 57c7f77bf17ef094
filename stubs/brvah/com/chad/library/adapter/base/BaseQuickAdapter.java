/* Stand-in for BRVAH 2.x's BaseQuickAdapter, written for this project from the app's calls: a RecyclerView adapter over a list that builds the app's own ViewHolder class reflectively. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.IExpandable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x111;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    private LinearLayout mHeaderLayout;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() { return mData; }

    /** The item at a data position (header not counted), or null. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size() + getHeaderLayoutCount();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    /** Removes the item at a data position; the rows after it are rebound with their new positions. */
    public void remove(int position) {
        mData.remove(position);
        int internal = position + getHeaderLayoutCount();
        notifyItemRemoved(internal);
        notifyItemRangeChanged(internal, mData.size() - position);
    }

    /** Headers sit together in one row at adapter position 0, ahead of the data. */
    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) notifyItemInserted(0);
        return mHeaderLayout.getChildCount() - 1;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    @Override public int getItemCount() {
        return getHeaderLayoutCount() + mData.size();
    }

    @Override public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        return position < headers ? HEADER_VIEW : getDefItemViewType(position - headers);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == HEADER_VIEW) {
            ViewGroup old = (ViewGroup) mHeaderLayout.getParent();
            if (old != null) old.removeView(mHeaderLayout);
            return (K) new BaseViewHolder(mHeaderLayout); // never passed to convert
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Builds K, the holder class named in the adapter's type arguments, from its (View) or (Outer, View) constructor; BaseViewHolder when K is not known. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> k = holderClass();
        if (k == null || k == BaseViewHolder.class) return (K) new BaseViewHolder(view);
        try {
            if (k.isMemberClass() && !Modifier.isStatic(k.getModifiers())) {
                Class<?> outerType = k.getDeclaringClass();
                Object outer = enclosing(outerType);
                if (outer == null) throw new IllegalStateException("no " + outerType.getName() + " instance to build " + k.getName());
                Constructor<?> c = k.getDeclaredConstructor(outerType, View.class);
                c.setAccessible(true);
                return (K) c.newInstance(outer, view);
            }
            Constructor<?> c = k.getDeclaredConstructor(View.class);
            c.setAccessible(true);
            return (K) c.newInstance(view);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new RuntimeException(cause);
        } catch (NoSuchMethodException e) {
            return (K) new BaseViewHolder(view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot build " + k.getName(), e);
        }
    }

    private Class<?> holderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            for (Type a : ((ParameterizedType) t).getActualTypeArguments()) {
                if (a instanceof ParameterizedType) a = ((ParameterizedType) a).getRawType();
                if (a instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) a)) return (Class<?>) a;
            }
        }
        return null;
    }

    /** This adapter, or the instance enclosing it (an inner adapter's this$0, and so on out) that is of the given type. */
    private Object enclosing(Class<?> type) {
        Object o = this;
        while (o != null) {
            if (type.isInstance(o)) return o;
            Object next = null;
            for (Class<?> c = o.getClass(); c != null && next == null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.isSynthetic() && f.getName().startsWith("this$")) {
                        try {
                            f.setAccessible(true);
                            next = f.get(o);
                        } catch (IllegalAccessException e) {
                            next = null;
                        }
                        break;
                    }
                }
            }
            o = next;
        }
        return null;
    }

    @Override public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == HEADER_VIEW) return;
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    /** Inserts the sub items of the expandable item at this adapter position below it; returns how many rows came in. */
    public int expand(int position) {
        int dataPos = position - getHeaderLayoutCount();
        T item = getItem(dataPos);
        if (!(item instanceof IExpandable)) return 0;
        IExpandable<?> e = (IExpandable<?>) item;
        if (e.isExpanded()) return 0;
        e.setExpanded(true);
        int n = insertSubItems(dataPos, e);
        notifyItemChanged(position);
        if (n > 0) notifyItemRangeInserted(position + 1, n);
        return n;
    }

    @SuppressWarnings("unchecked")
    private int insertSubItems(int dataPos, IExpandable<?> e) {
        List<?> subs = e.getSubItems();
        if (subs == null) return 0;
        int n = 0;
        for (Object s : subs) {
            mData.add(dataPos + 1 + n, (T) s);
            n++;
            if (s instanceof IExpandable && ((IExpandable<?>) s).isExpanded()) n += insertSubItems(dataPos + n, (IExpandable<?>) s);
        }
        return n;
    }

    /** Removes the shown sub items (and theirs) of the expandable item at this adapter position; returns how many rows went. */
    public int collapse(int position) {
        int dataPos = position - getHeaderLayoutCount();
        T item = getItem(dataPos);
        if (!(item instanceof IExpandable)) return 0;
        IExpandable<?> e = (IExpandable<?>) item;
        if (!e.isExpanded()) return 0;
        int n = removeSubItems(dataPos);
        e.setExpanded(false);
        notifyItemChanged(position);
        if (n > 0) notifyItemRangeRemoved(position + 1, n);
        return n;
    }

    private int removeSubItems(int dataPos) {
        List<?> subs = ((IExpandable<?>) mData.get(dataPos)).getSubItems();
        if (subs == null) return 0;
        int n = 0;
        for (int i = subs.size() - 1; i >= 0; i--) {
            Object s = subs.get(i);
            int p = indexOf(s, dataPos + 1);
            if (p < 0) continue;
            if (s instanceof IExpandable && ((IExpandable<?>) s).isExpanded()) {
                n += removeSubItems(p);
                ((IExpandable<?>) s).setExpanded(false);
            }
            mData.remove(p);
            n++;
        }
        return n;
    }

    private int indexOf(Object o, int from) {
        for (int i = from; i < mData.size(); i++) if (mData.get(i) == o) return i;
        return -1;
    }
}
