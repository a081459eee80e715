/*
 * Gson model for the news reply: CommonBean's status and msg plus data, a list of NewsBean. Each
 * NewsBean keeps date, time, title and content as the strings the server sends; date and time are
 * separate fields that nothing here parses or combines.
 */
package com.elvifen.client.entity;

import java.util.List;

public class NewsInterfaceBean extends CommonBean {

    private List<NewsBean> data;

    public List<NewsBean> getData() {
        return data;
    }

    public void setData(List<NewsBean> data) {
        this.data = data;
    }

    public static class NewsBean {

        private String date;
        private String time;
        private String title;
        private String content;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
