/*
 * Product fields shared by several replies: HomeInterfaceBean and ProductsInterfaceBean list it
 * directly, and CartInterfaceBean.ProductBean extends it. Every field is a String that Gson fills
 * from the JSON key of the same name, so price and stock stay text until a caller parses them. A
 * key missing from a reply leaves its field null.
 */
package com.elvifen.client.entity;

public class CommonProductBean {

    private String product_id;
    private String name;
    private String image;
    private String price;
    private String currency;
    private String stock;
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
