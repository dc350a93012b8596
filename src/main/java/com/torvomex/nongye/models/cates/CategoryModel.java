/*
 * Models a two-level category tree: each CategoryModel has an id, a name and a list of NodeBean
 * children. Both levels implement the jdselector ISelectAble interface, so a selector can list
 * them; getName returns category_name and getId converts category_id to an int on each call.
 */
package com.torvomex.nongye.models.cates;

import chihane.jdselector.ISelectAble;
import java.util.List;

/**
 * Server data of Api.category; fields are named as the JSON keys.
 */
public class CategoryModel implements ISelectAble {
    private String category_id;
    private String category_name;
    private List<NodeBean> node;

    /**
     * Lets categories be built by hand; node keeps the given list reference rather than a copy.
     */
    public CategoryModel(String category_id, String category_name, List<NodeBean> node) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.node = node;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public List<NodeBean> getNode() {
        return node;
    }

    @Override
    public String getName() {
        return category_name;
    }

    @Override
    public int getId() {
        // Parses on every call: "12" gives 12, while a null, empty or non-numeric id such as "a1"
        // makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(category_id);
    }

    @Override
    public Object getArg() {
        // No extra argument is attached to a selection, so the selector receives null.
        return null;
    }

    /**
     * Child category with the same id and name rules as its parent, but with no children of its
     * own.
     */
    public static class NodeBean implements ISelectAble {
        private String category_id;
        private String category_name;

        public NodeBean(String category_id, String category_name) {
            this.category_id = category_id;
            this.category_name = category_name;
        }

        public String getCategory_id() {
            return category_id;
        }

        @Override
        public String getName() {
            return category_name;
        }

        @Override
        public int getId() {
            return Integer.parseInt(category_id);
        }

        @Override
        public Object getArg() {
            return null;
        }
    }
}
