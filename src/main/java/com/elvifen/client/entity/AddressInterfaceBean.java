/*
 * Gson model for the address list reply: the status and msg inherited from CommonBean, plus data,
 * a list of AddressBean. Each AddressBean is a plain field holder whose JSON keys match its field
 * names, except defaultFlag. AddressActivity shows name with telephone and zone with address,
 * shows the default badge when the flag is "1", and passes the whole bean to AddressEditActivity.
 */
package com.elvifen.client.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddressInterfaceBean extends CommonBean {

    private List<AddressBean> data;

    public List<AddressBean> getData() {
        return data;
    }

    public void setData(List<AddressBean> data) {
        this.data = data;
    }

    /**
     * Serializable so that AddressActivity can put it into an Intent as the Key.KEY_BEAN extra for
     * the edit screen; all its fields are strings, so the whole bean serializes.
     */
    public static class AddressBean implements Serializable {

        /**
         * Identifies the address to the server; AddressActivity sends it in the delete request.
         */
        private String address_id;
        private String firstname;
        private String telephone;
        private String zone_id;
        private String zone;
        private String address;
        /**
         * JSON "default", a Java keyword; "1" marks the default address.
         */
        @SerializedName("default")
        private String defaultFlag;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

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

        public String getZone_id() {
            return zone_id;
        }

        public void setZone_id(String zone_id) {
            this.zone_id = zone_id;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDefault() {
            return defaultFlag;
        }

        public void setDefault(String defaultFlag) {
            this.defaultFlag = defaultFlag;
        }
    }
}
