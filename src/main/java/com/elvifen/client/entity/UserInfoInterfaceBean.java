/*
 * Gson model for the user info reply: status and msg from CommonBean plus data, one DataBean
 * holding firstname, telephone and email. It is separate from UserInfo, which holds customer_id
 * and token rather than these contact fields.
 */
package com.elvifen.client.entity;

public class UserInfoInterfaceBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String firstname;
        private String telephone;
        private String email;

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
