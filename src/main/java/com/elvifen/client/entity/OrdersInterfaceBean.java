/*
 * Gson model for the order list reply: CommonBean's status and msg plus data, a list of OrderBean.
 * Each OrderBean carries an order's id, number, date, status name and colour, currency, total and
 * products, all kept as the strings sent. OrderBean and its nested ProductsBean are both
 * Serializable, so one order, products included, can be put into an Intent extra and rebuilt on
 * the other side.
 */
package com.elvifen.client.entity;

import java.io.Serializable;
import java.util.List;

public class OrdersInterfaceBean extends CommonBean {

    private List<OrderBean> data;

    public List<OrderBean> getData() {
        return data;
    }

    public void setData(List<OrderBean> data) {
        this.data = data;
    }

    /**
     * Serializable, because the order list hands it to OrderDetailActivity as an extra.
     */
    public static class OrderBean implements Serializable {

        /**
         * Separate from order_no; both arrive as text and are stored unchanged.
         */
        private String order_id;
        private String order_no;
        private String date_added;
        private String status_name;
        private String status_color;
        /**
         * The order-level currency; each ProductsBean also carries its own.
         */
        private String currency;
        private String total;
        /**
         * Java serialization of this list writes each element, which is why ProductsBean must be
         * Serializable too; a non-serializable element would make writing the extra fail.
         */
        private List<ProductsBean> products;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getDate_added() {
            return date_added;
        }

        public void setDate_added(String date_added) {
            this.date_added = date_added;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getStatus_color() {
            return status_color;
        }

        public void setStatus_color(String status_color) {
            this.status_color = status_color;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * One product line of an order; besides price it carries its own total and its own
         * currency, as sent.
         */
        public static class ProductsBean implements Serializable {

            private String name;
            private String image;
            private String price;
            private String total;
            private String currency;
            private String quantity;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }
        }
    }
}
