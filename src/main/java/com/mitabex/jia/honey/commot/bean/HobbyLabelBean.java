/*
 * Plain serializable holder for one titled group of labels; the list is stored and returned as the
 * same reference.
 */
package com.mitabex.jia.honey.commot.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of hobby labels (GET honey/user/getHobbieAimList), also kept in UserDetailsBean.
 */
public class HobbyLabelBean implements Serializable {

    private String title;
    /**
     * Serializing this group also writes the LabelBeans, which are Serializable, provided the List
     * implementation given is serializable too.
     */
    private List<LabelBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LabelBean> getList() {
        return list;
    }

    public void setList(List<LabelBean> list) {
        this.list = list;
    }
}
