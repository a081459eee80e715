/*
 * Gson model for a zone list reply: CommonBean's status and msg plus data, a list of ZoneBean,
 * each holding a zone_id and a name read from JSON keys of the same names.
 */
package com.elvifen.client.entity;

import java.util.List;

public class AreaInterfaceBean extends CommonBean {

    private List<ZoneBean> data;

    public List<ZoneBean> getData() {
        return data;
    }

    public void setData(List<ZoneBean> data) {
        this.data = data;
    }

    public static class ZoneBean {

        private String zone_id;
        private String name;

        public String getZone_id() {
            return zone_id;
        }

        public void setZone_id(String zone_id) {
            this.zone_id = zone_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
