/*
 * Wraps a single price record holding a deposit, a billing flag, an extra price, an extra-price
 * date and a base price, all as ints. The outer bean only stores and returns that record.
 */
package com.privavel.qxehome.app.bean.tandlord;

public class OtherPriceDateBean {
    private OtherPriceEntity otherPrice;

    public void setOtherPrice(OtherPriceEntity otherPrice) {
        this.otherPrice = otherPrice;
    }

    public OtherPriceEntity getOtherPrice() {
        return otherPrice;
    }

    /**
     * The inner int field otherPrice shares its name with the outer field, so reading it is
     * getOtherPrice().getOtherPrice(). That call throws NullPointerException if the outer record
     * was never set.
     */
    public static class OtherPriceEntity {
        private int foregift;
        private int isBill;
        private int otherPrice;
        private int otherPriceDate;
        private int price;

        public void setForegift(int foregift) {
            this.foregift = foregift;
        }

        public void setIsBill(int isBill) {
            this.isBill = isBill;
        }

        public void setOtherPrice(int otherPrice) {
            this.otherPrice = otherPrice;
        }

        public void setOtherPriceDate(int otherPriceDate) {
            this.otherPriceDate = otherPriceDate;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getForegift() {
            return foregift;
        }

        public int getIsBill() {
            return isBill;
        }

        public int getOtherPrice() {
            return otherPrice;
        }

        public int getOtherPriceDate() {
            return otherPriceDate;
        }

        public int getPrice() {
            return price;
        }
    }
}
