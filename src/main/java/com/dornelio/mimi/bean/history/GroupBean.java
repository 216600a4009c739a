package com.dornelio.mimi.bean.history;

import java.util.ArrayList;

/**
 * A group of the history list: its header text (the year), its footer text, and its children (the
 * person codes of that year). children is the list passed in, not a copy.
 */
public class GroupBean {

    private String header;
    private String footer;
    private ArrayList<ChildBean> children;

    public GroupBean(String header, String footer, ArrayList<ChildBean> children) {
        this.header = header;
        this.footer = footer;
        this.children = children;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public ArrayList<ChildBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ChildBean> children) {
        this.children = children;
    }
}
