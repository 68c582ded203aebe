/*
 * Holds a list of rooms, each a room id with a name. Only getters exist, so nothing in this class
 * sets the values.
 */
package com.privavel.qxehome.app.bean;

import java.util.List;

/**
 * 房型下的房间列表（api/room/selectlist 的返回）
 */
public class CalendarRoomBean {

    private List<ResultListEntity> resultList;

    /**
     * Returns null when the list was never filled.
     */
    public List<ResultListEntity> getResultList() {
        return resultList;
    }

    public static class ResultListEntity {

        private int roomId;
        private String name;

        public int getRoomId() {
            return roomId;
        }

        public String getName() {
            return name;
        }
    }
}
