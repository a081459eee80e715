/*
 * Gson model for the product list reply. Alongside status and msg it carries categories, the
 * category list, and data, the products as CommonProductBean. CategoryBean adds a transient select
 * flag for local UI state, so every parsed category starts with it false.
 */
package com.elvifen.client.entity;

import java.util.List;

public class ProductsInterfaceBean extends CommonBean {

    private List<CategoryBean> categories;
    /**
     * Products reuse CommonProductBean, the same type that the home reply uses and that the cart's
     * ProductBean extends.
     */
    private List<CommonProductBean> data;

    public List<CategoryBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryBean> categories) {
        this.categories = categories;
    }

    public List<CommonProductBean> getData() {
        return data;
    }

    public void setData(List<CommonProductBean> data) {
        this.data = data;
    }

    public static class CategoryBean {

        private String category_id;
        private String name;
        /**
         * Local selection state, never read from or written to JSON.
         */
        private transient boolean select;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
