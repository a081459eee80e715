/*
 * Gson model for the cart reply: CommonBean's status and msg, the product list and the cart
 * totals. total_q, total_p and currency arrive as strings and are kept unparsed. ProductBean adds
 * the per-item quantity to CommonProductBean's fields.
 */
package com.elvifen.client.entity;

import java.util.List;

public class CartInterfaceBean extends CommonBean {

    private List<ProductBean> product;
    /**
     * Kept as the text that was sent, so a caller must parse it before doing any arithmetic.
     */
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

    /**
     * A product in the cart: the common product fields plus the quantity held.
     */
    public static class ProductBean extends CommonProductBean {

        private String quantity;

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}
