/*
 * Reads the detail of one dispatch arrangement. info holds the purpose and status, and message
 * lists each car with its contact, driver, riders and a list of time-and-place stops. It follows
 * the shape that NewPaiCheRequest sends, but where the request carries ids and phones it returns
 * names and mobiles.
 */
package com.alvedor.pcloud.ui.work.vehiclemanage.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 派车安排详情
 */
public class VehicleManageDetailResponse extends HttpResponse {

    private InfoData info;
    private List<MessageData> message;

    public InfoData getInfo() { return info; }
    public List<MessageData> getMessage() { return message; }

    public static class InfoData {
        /**
         * InfoData, MessageData and AddressData have getters only, so these objects are read from
         * the reply and never built on the client.
         */
        private String objective;
        private String status;

        public String getObjective() { return objective; }
        public String getStatus() { return status; }
    }

    public static class MessageData {
        private String number;
        private String car_id;
        private String contact_name;
        private String contact_mobile;
        private String driver;
        private String driver_mobile;
        private String rider_name;
        private List<AddressData> address;

        public String getNumber() { return number; }
        public String getCar_id() { return car_id; }
        public String getContact_name() { return contact_name; }
        public String getContact_mobile() { return contact_mobile; }
        public String getDriver() { return driver; }
        public String getDriver_mobile() { return driver_mobile; }
        public String getRider_name() { return rider_name; }
        public List<AddressData> getAddress() { return address; }
    }

    public static class AddressData {
        /**
         * Named start_time here but start in ArrangeCarItem.AddressItem, so the two classes cannot
         * share one field mapping.
         */
        private String start_time;
        private String address;

        public String getStart_time() { return start_time; }
        public String getAddress() { return address; }
    }
}
