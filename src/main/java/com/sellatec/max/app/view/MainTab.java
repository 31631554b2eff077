/*
 * Fixed set of main-screen tabs. Each holds a position index, a visibility flag, a label string,
 * selected and unselected icons, and the Fragment class shown for it. getMainTabByIndex looks tabs
 * up by that stored index, not by ordinal. The setters change the enum constants themselves, which
 * exist once per process, so every later reader sees a change.
 */
package com.sellatec.max.app.view;

import com.sellatec.max.app.R;
import com.sellatec.max.app.view.fragment.DynamicManagerFragment;
import com.sellatec.max.app.view.fragment.LokerFragment;
import com.sellatec.max.app.view.fragment.NotifyListFragment;
import com.sellatec.max.app.view.fragment.RelationFragment;
import com.sellatec.max.app.view.fragment.TravelListFragment;

public enum MainTab {
    /**
     * Argument order is index, show, label, selected icon (the _action mipmap), unselected icon
     * and fragment class. Indexes 0 to 4 follow declaration order.
     */
    TRAVEL(0, true, R.string.main_tab_travel, R.mipmap.ic_tab_activity_action, 
            R.mipmap.ic_tab_activity, TravelListFragment.class),
    
    DYNAMIC(1, true, R.string.main_tab_dynamic, R.mipmap.ic_tab_dynamic_action, 
            R.mipmap.ic_tab_dynamic, DynamicManagerFragment.class),
    
    MESSAGE(2, true, R.string.main_tab_message, R.mipmap.ic_tab_message_action, 
            R.mipmap.ic_tab_message, NotifyListFragment.class),
    
    FRIEND(3, true, R.string.main_tab_friend, R.mipmap.ic_tab_friend_action, 
            R.mipmap.ic_tab_friend, RelationFragment.class),
    
    LOKER(4, true, R.string.main_tab_loker, R.mipmap.ic_tab_loker_action, 
            R.mipmap.ic_tab_loker, LokerFragment.class);
    
    private int idx;
    private boolean show;
    private int resName;
    private int resIconSelect;
    private int resIconUnselect;
    private Class<?> clz;
    
    private MainTab(int index, boolean show, int name, 
            int resIconSelect, int resIconUnselect, Class<?> clz) {
        this.idx = index;
        this.show = show;
        this.resName = name;
        this.resIconSelect = resIconSelect;
        this.resIconUnselect = resIconUnselect;
        this.clz = clz;
    }
    
    public Class<?> getClz() {
        return clz;
    }
    
    public int getIdx() {
        return idx;
    }
    
    public int getResIconSelect() {
        return resIconSelect;
    }
    
    public int getResIconUnselect() {
        return resIconUnselect;
    }
    
    public int getResName() {
        return resName;
    }
    
    public boolean isShow() {
        return show;
    }
    
    public void setClz(Class<?> clz) {
        this.clz = clz;
    }
    
    public void setIdx(int idx) {
        this.idx = idx;
    }
    
    /**
     * setIsShow and setShow both write the same show field.
     */
    public void setIsShow(boolean show) {
        this.show = show;
    }
    
    public void setResIconSelect(int resIconSelect) {
        this.resIconSelect = resIconSelect;
    }
    
    public void setResIconUnselect(int resIconUnselect) {
        this.resIconUnselect = resIconUnselect;
    }
    
    public void setResName(int resName) {
        this.resName = resName;
    }
    
    public void setShow(boolean show) {
        this.show = show;
    }
    
    /**
     * Returns the first tab in declaration order whose idx matches, so if setIdx creates a
     * duplicate, the earlier constant wins. No match, as for 7 or -1, gives TRAVEL instead of
     * null.
     */
    public static MainTab getMainTabByIndex(int index) {
        MainTab tab = TRAVEL;
        for (MainTab t : values()) {
            if (t.getIdx() == index) {
                tab = t;
                break;
            }
        }
        return tab;
    }
}
