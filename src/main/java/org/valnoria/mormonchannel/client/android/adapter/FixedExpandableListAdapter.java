/*
 * Expandable list adapter over a list of NamedList groups: each group's object is the header row
 * and its items are the children. Rows are built by ViewBinding objects registered per exact
 * runtime class through addViewBinding, and that registration must happen before the list asks for
 * views of the class. Views are recycled through a pool keyed by layout resource id. Each view
 * inflated here is registered with its id, and a recycled view whose id differs from the one
 * needed is parked in that id's pool rather than bound with the wrong layout. Image loads go
 * through the single DrawableManager created in the constructor.
 */
package org.valnoria.mormonchannel.client.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.valnoria.mormonchannel.client.android.mcws.adapter.DrawableManager;
import org.valnoria.mormonchannel.client.android.mcws.adapter.ManagedImageView;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Playable;

public class FixedExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    private DrawableManager drawableManager;
    private List<NamedList> data;
    /**
     * Lookups use child.getClass(), so the key is the exact class and a subclass needs its own
     * entry.
     */
    private Map<Class, ViewBinding> viewBindingMap;
    /**
     * Spare views per layout id, handed out first-in by getView(int, ViewGroup).
     */
    private Map<Integer, List<View>> viewPool;
    /**
     * Holds the layout id of each view this adapter inflated, so a view missing from it did not
     * come from here. No code here removes entries, so a view keeps its id across trips through
     * the pool.
     */
    private Map<View, Integer> poolRegistry;

    public FixedExpandableListAdapter(
    		Context context,
    		List<NamedList> data) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.drawableManager = new DrawableManager();
        this.data = data;
        this.viewBindingMap = new HashMap<Class, ViewBinding>();
        this.viewPool = new HashMap<Integer, List<View> >();
        this.poolRegistry = new HashMap<View, Integer>();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        NamedList nList = data.get(groupPosition);
        List<?> items = nList.getItems();
        return items.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is just the position within the group, so the third child of any group has id 2.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Object child = getChild(groupPosition, childPosition);
        // With no binding registered for the child's class this is null, and the next line throws
        // NullPointerException.
        ViewBinding binding = viewBindingMap.get(child.getClass());

        int layoutId = binding.getLayout(child);
        View v;

        // Both paths bind afterwards, so whatever a reused or pooled view showed before is
        // overwritten by the new item.
        if (convertView == null) {
            v = getView(layoutId, parent);
            binding.bind(v, child, this);
        } else {
            v = getView(convertView, layoutId, parent);
            binding.bind(v, child, this);
        }

        return v;
    }

    /**
     * Returns convertView when it was inflated here with layoutId; otherwise returns a pooled or
     * new view of layoutId.
     */
    public View getView(View unknownView, int layoutId, ViewGroup parent) {
        // see if we have the same layoutId (fast path)
        // if not, check pool and return it
        // if not in pool, unregister previous and make a new view

        Integer i = this.poolRegistry.get(unknownView);

        View view = null;
        if (i == null) {
            // this view wasn't created here, don't pool it, just return a new one
            view = this.getView(layoutId, parent);
        } else {
            // Example: convertView was inflated with layout A but B is needed. The A view goes
            // into pool[A], and a B view is taken from pool[B] or inflated fresh.
            if (i.intValue() == layoutId) {
                // we have the match; we can reuse this one
                view = unknownView;
            } else {
                // the match is wrong; throw this one back in the pool
                List<View> pool = this.viewPool.get(i);

                // Pool lists are created on first use for each layout id.
                if (pool == null) {
                    pool = new LinkedList<View>();
                    this.viewPool.put(i, pool);
                }

                pool.add(unknownView);
                // now, try to get one that matches layoutId
                view = this.getView(layoutId, parent);
            }
        }


        return view;
    }

    public View getView(int layoutId, ViewGroup parent) {
        View newView;
        List<View> views = this.viewPool.get(layoutId);

        // Only newly inflated views need registering; a pooled view already has its registry
        // entry.
        if (views == null || views.isEmpty()) {
            newView = inflater.inflate(layoutId, parent, false);
            this.poolRegistry.put(newView, layoutId);
        } else {
            // Removing the head of a LinkedList takes constant time.
            newView = views.remove(0);
        }

        return newView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        NamedList nList = data.get(groupPosition);
        List<?> items = nList.getItems();
        return items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition).getObj();
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions, like the child ids.
        return groupPosition;
    }

    @Override
    public View getGroupView(
    		int groupPosition,
    		boolean isExpanded,
            View convertView,
            ViewGroup parent) {

        Object group = getGroup(groupPosition);
        ViewBinding binding = viewBindingMap.get(group.getClass());

        int layoutId = binding.getLayout(group);
        View v;

        if (convertView == null) {
            v = getView(layoutId, parent);
            binding.bind(v, group, this);
        } else {
            v = getView(convertView, layoutId, parent);
            binding.bind(v, group, this);
        }


        return v;
    }

    @Override
    public boolean isChildSelectable(
    		int groupPosition,
    		int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public void addViewBinding(Class clazz, ViewBinding viewBinding) {
        viewBindingMap.put(clazz, viewBinding);
    }

    public DrawableManager getDrawableManager() {
        return this.drawableManager;
    }

    public void loadImage(ManagedImageView view) {
        drawableManager.fetchDrawableOnThread(view);
    }

    /**
     * Downloads and decodes the bitmap on the calling thread, and synchronized lets only one call
     * run at a time on this adapter. Errors opening the URL or connection are logged with the URL
     * instead of thrown. The result is whatever BitmapFactory.decodeStream returns, which is null
     * for data it cannot decode.
     */
    public synchronized Bitmap getImage(String imgUrl) {
        Bitmap image = null;
        InputStream is = null;
        try {
            URL url = new URL(imgUrl);
            URLConnection conn = url.openConnection();
            conn.connect();
            is = conn.getInputStream();
        } catch (MalformedURLException e) {
            Log.e("Error opening image", imgUrl, e);
        } catch (IOException e) {
            Log.e("Error opening image", imgUrl, e);
        }
        // Reads through an 8192-byte buffer.
        BufferedInputStream bis = new BufferedInputStream(is, 8192);
        image = BitmapFactory.decodeStream(bis);
        // Closes the underlying stream once decoding is done, and a failure to close is ignored.
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
        
        return image;
    }
    
    /**
     * The item must be a Playable, or the cast throws ClassCastException. The adapter's own
     * context starts the player.
     */
    public void handleDisclosureClick(Displayable item) {
    	((Playable) item).startPlayerActivity(context, 0, null, null);
    }

}
