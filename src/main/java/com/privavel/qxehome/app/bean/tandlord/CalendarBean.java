/*
 * Holds a landlord's listing calendar in three nested levels. The outer bean has two int flags and
 * a list of month entries. Each month entry has its year, its month and a list of day cells.
 * Setters store values as given and getters return them, with no checks. Unset ints read as 0 and
 * unset lists and strings as null.
 */
package com.privavel.qxehome.app.bean.tandlord;

import java.io.Serializable;
import java.util.List;

/**
 * 房东房源列表对应的日历
 */
public class CalendarBean {
    /**
     * When never set, this stays at the int default of 0, which the note on this line treats as
     * the not-logged-in value.
     */
    private int flag;  //未登录：0，已登录：1
    private int frontFlag;
    /**
     * Holds one entry per month and is null until setItemlist is called. The setter keeps the
     * reference passed in rather than a copy.
     */
    private List<ItemlistEntity> itemlist;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFrontFlag(int frontFlag) {
        this.frontFlag = frontFlag;
    }

    public void setItemlist(List<ItemlistEntity> itemlist) {
        this.itemlist = itemlist;
    }

    public int getFlag() {
        return flag;
    }

    public int getFrontFlag() {
        return frontFlag;
    }

    public List<ItemlistEntity> getItemlist() {
        return itemlist;
    }

    /**
     * Because the class is static, month entries can be built without an outer CalendarBean. It
     * does not implement Serializable, although the day cells inside it do.
     */
    public static class ItemlistEntity {
        /**
         * month and year are separate ints with no range check, so a value such as month 13 is
         * stored unchanged.
         */
        private int month;

        private int year;
        private List<ItemEntity> item;

        public void setMonth(int month) {
            this.month = month;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public void setItem(List<ItemEntity> item) {
            this.item = item;
        }

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }

        public List<ItemEntity> getItem() {
            return item;
        }

        /**
         * 信息对象
         */
        public static class ItemEntity implements Serializable{
            /**
             * ItemEntity is the only Serializable class in this file, so a single day cell can go
             * through Java serialization on its own, while its month entry and the outer bean
             * cannot.
             */
            private int rentoutCount; //可出租间数
            private int status;
            /**
             * date and dateFlag are raw strings and are neither parsed nor format-checked here, so
             * whatever the setter receives comes back unchanged.
             */
            private String date; //时间
            private String dateFlag; //日历显示信息
            private int day; //是哪天
            /**
             * prices is a String, not a number, so a caller doing arithmetic must parse it first.
             */
            private String prices;
            /**
             * Compare these codes by exact value. A value outside the listed set is stored without
             * error.
             */
            private int rent; // -1 是上月,-2 是下月, -3 是日期显示,1 待租, -4 是还未到的时间. -5 房源失效
            private int rentOut; //是否有入住离开 1 入住 2 离开 0 没有
            private String surplus; //待租
            private int thismonth; //是否本月
            private int week;

            public int getRentoutCount() {
                return rentoutCount;
            }

            public void setRentoutCount(int rentoutCount) {
                this.rentoutCount = rentoutCount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setDateFlag(String dateFlag) {
                this.dateFlag = dateFlag;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public void setPrices(String prices) {
                this.prices = prices;
            }

            public void setRent(int rent) {
                this.rent = rent;
            }

            public void setRentOut(int rentOut) {
                this.rentOut = rentOut;
            }

            public void setSurplus(String surplus) {
                this.surplus = surplus;
            }

            public void setThismonth(int thismonth) {
                this.thismonth = thismonth;
            }

            public void setWeek(int week) {
                this.week = week;
            }

            public String getDate() {
                return date;
            }

            public String getDateFlag() {
                return dateFlag;
            }

            public int getDay() {
                return day;
            }

            public String getPrices() {
                return prices;
            }

            public int getRent() {
                return rent;
            }

            public int getRentOut() {
                return rentOut;
            }

            public String getSurplus() {
                return surplus;
            }

            public int getThismonth() {
                return thismonth;
            }

            public int getWeek() {
                return week;
            }
        }
    }
}
