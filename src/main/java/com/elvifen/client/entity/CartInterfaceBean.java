package com.elvifen.client.entity;

import java.util.List;

public class CartInterfaceBean extends CommonBean {

    private List<ProductBean> product;
    private String total_q;
    private String total_p;
    private String currency;

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    public String getTotal_q() {
        return total_q;
    }

    public void setTotal_q(String total_q) {
        this.total_q = total_q;
    }

    public String getTotal_p() {
        return total_p;
    }

    public void setTotal_p(String total_p) {
        this.total_p = total_p;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public static class ProductBean {

        private String product_id;
        private String name;
        private String image;
        private String price;
        private String currency;
        private String stock;
        private String quantity;
        private String option;
        private String url;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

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

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
