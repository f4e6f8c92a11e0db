/*
 * Supplies formula groups and their children to the animated list from the GroupItem list given to
 * setGroups, which must be set before the list queries the adapter. Group rows show their title.
 * Child rows show HTML-rendered text with an unlocked or locked icon. The unlock flag is read from
 * UnlockChecker in the constructor and again on each notifyDataSetChanged, which the animation end
 * listeners also call.
 */
package com.galdaren.physical.formulas.reside.menu;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdaren.physical.formulas.R;
import com.galdaren.physical.formulas.util.UnlockChecker;

import java.util.List;

public class FormulaListAdapter extends AnimatedExpandableListAdapter {
    private LayoutInflater inflater;
    private List<GroupItem> groups;

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return groups.get(groupPosition).children.size();
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        ChildItem item = getChild(groupPosition, childPosition);
        ChildViewHolder holder;
        // A new row is inflated only when nothing is recycled; its holder is kept as the tag so
        // later reuse skips findViewById.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.list_item, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.textTitle);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.titleView.setText(Html.fromHtml(item.text));
        
        // This is the group's total child count; the child position plays no part.
        int maxChildSize = getChildrenSize(groupPosition, childPosition);
        //if user unlocked it, show it as unlocked
        if(unlocked){
        	holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.scrubber_control_on_mtrl_alpha, 0, 0, 0);
        }else if(childPosition<0.6666667F*maxChildSize){//free the first 2/3 of the formula if the list hasn't been unlocked
        	holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.scrubber_control_on_mtrl_alpha, 0, 0, 0);
        }else{
        	holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0);
        }
        return convertView;
    }

    public ChildItem getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).children.get(childPosition);
    }

    /**
     * Positions serve as IDs, and hasStableIds reports true, so reordering the lists changes the
     * IDs.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public void setGroups(List<GroupItem> groups) {
        this.groups = groups;
    }
	public int getChildrenSize(int groupPosition, int childPosition) {
		return groups.get(groupPosition).children.size();
	}
    public GroupItem getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupItem item = getGroup(groupPosition);
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.group_item, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.textTitle);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.titleView.setText(item.title);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    private boolean unlocked = false;
    private Context context;
    public FormulaListAdapter(Context context){
        inflater = LayoutInflater.from(context);
        unlocked = UnlockChecker.isUnlocked(context);
    	this.context = context;
    }
    @Override
    public void notifyDataSetChanged(){
    	super.notifyDataSetChanged();
    	// The flag is refreshed after the base notification.
    	unlocked = UnlockChecker.isUnlocked(context);
    }

}
