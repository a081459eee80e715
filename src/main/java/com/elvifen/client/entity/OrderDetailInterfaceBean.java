/*
 * Gson model for one order's detail reply: status and msg from CommonBean plus data, a single
 * DataBean rather than a list. DataBean holds the order's header fields as sent and product_data,
 * a list of ProductDataBean lines. The header fields include status_name with status_color, the
 * shipping and payment methods, the date added and the total. Every value is a String, so totals,
 * prices and quantities need parsing before use, and a key absent from the reply leaves its field
 * null.
 */
package com.elvifen.client.entity;

import java.util.List;

public class OrderDetailInterfaceBean extends CommonBean {

    /**
     * Parsed as one object, unlike the list in OrdersInterfaceBean's data; a JSON array under this
     * key would not match this type.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String status_name;
        /**
         * Sent together with status_name and kept as an unparsed string, so any colour parsing
         * belongs to the code that displays it.
         */
        private String status_color;
        private String shipping_info;
        private String order_number;
        private String payment_method;
        private String shipping_method;
        private String date_added;
        /**
         * The order total as text, with no currency field of its own at this level; currency is
         * carried on each ProductDataBean line.
         */
        private String total;
        private List<ProductDataBean> product_data;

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

        public String getShipping_info() {
            return shipping_info;
        }

        public void setShipping_info(String shipping_info) {
            this.shipping_info = shipping_info;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getPayment_method() {
            return payment_method;
        }

        public void setPayment_method(String payment_method) {
            this.payment_method = payment_method;
        }

        public String getShipping_method() {
            return shipping_method;
        }

        public void setShipping_method(String shipping_method) {
            this.shipping_method = shipping_method;
        }

        public String getDate_added() {
            return date_added;
        }

        public void setDate_added(String date_added) {
            this.date_added = date_added;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ProductDataBean> getProduct_data() {
            return product_data;
        }

        public void setProduct_data(List<ProductDataBean> product_data) {
            this.product_data = product_data;
        }

        /**
         * One line of the order: name, image, price, currency, quantity and url as sent. Unlike
         * OrdersInterfaceBean.ProductsBean, it has no line total and is not Serializable.
         */
        public static class ProductDataBean {

            private String product_name;
            private String image;
            private String price;
            private String currency;
            private String quantity;
            private String url;

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
