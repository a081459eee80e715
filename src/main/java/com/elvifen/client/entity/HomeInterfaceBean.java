/*
 * Gson model for the home screen reply. Besides status and msg it holds hot and good, each
 * wrapping a product list, and res, whose data is a list of titled product groups. HotBean and
 * GoodBean have the same shape but stay separate types, each bound to its own JSON key. DataBean
 * adds a select flag for local UI state; because the field is transient, every group parsed from a
 * reply starts with it false.
 */
package com.elvifen.client.entity;

import java.util.List;

public class HomeInterfaceBean extends CommonBean {

    private HotBean hot;
    private GoodBean good;
    private ResBean res;

    public HotBean getHot() {
        return hot;
    }

    public void setHot(HotBean hot) {
        this.hot = hot;
    }

    public GoodBean getGood() {
        return good;
    }

    public void setGood(GoodBean good) {
        this.good = good;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class HotBean {

        private List<CommonProductBean> product;

        public List<CommonProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<CommonProductBean> product) {
            this.product = product;
        }
    }

    public static class GoodBean {

        private List<CommonProductBean> product;

        public List<CommonProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<CommonProductBean> product) {
            this.product = product;
        }
    }

    public static class ResBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String title;
            /**
             * The group's products, under the key "products" here, while HotBean and GoodBean use
             * "product".
             */
            private List<CommonProductBean> products;
            /**
             * Local selection state, never read from or written to JSON.
             */
            private transient boolean select;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<CommonProductBean> getProducts() {
                return products;
            }

            public void setProducts(List<CommonProductBean> products) {
                this.products = products;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
