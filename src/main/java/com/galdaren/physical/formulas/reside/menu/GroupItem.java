/*
 * A group's title and its child items; a new group has no children.
 */
package com.galdaren.physical.formulas.reside.menu;

import java.util.ArrayList;
import java.util.List;

public class GroupItem {
    public String title;
    public List<ChildItem> children = new ArrayList<ChildItem>();
}
