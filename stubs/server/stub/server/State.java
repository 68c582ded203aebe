/*
 * Stand-in for the app's backend (test support, not app code): the backend's data held in memory.
 * It is loaded from seed.json (dates there are day offsets from the day of loading) and changed
 * only by the requests the app sends, or by test code through Server.
 */
package stub.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {

    public static class User {
        public int id, roleId;
        public String phone, password, nickName = "", name = "", photo = "", email = "", birthday = "", job = "";
        public String createTime = "", description = "", averageConfirmTime = "1小时";
        public int genderId, provinceId, cityId, homeTownProvinceId, homeTownCityId, bloodTypeId, horoscopeId, degreesId;
        public int isRealNameAuth, isPhotoAuth;
    }

    public static class City {
        public String name, province;
        public double lng, lat;
    }

    public static class Bed {
        public String name, remark = "";
        public int count = 1;
    }

    public static class Service {
        public String name, price = "0";
    }

    public static class Picture {
        public String name, title = "";
    }

    /** A seed rule for days from..to (offsets from today, inclusive); null values keep the default. */
    public static class Range {
        public int from, to;
        public Integer price, units, status;
    }

    /** What the landlord set for one day; null price/units mean the house's default. */
    public static class Day {
        public Integer price, units;
        public int status = 1;
    }

    /** A listed house; it has exactly one model, so its id is the model id too. */
    public static class Model {
        public int id, ownerId, price, units = 1, status = 1, confirmStatus = 1;
        public String city, district = "", name, address = "", description = "", createTime = "";
        public String xijieFangyuan = "", xijieJiequ = "", xijieChuxing = "";
        public double lng, lat, singleaddBedPrice;
        public int chuzuType = 1, buildType = 1, roomCount = 1, hallCount = 1, toiletCount = 1, kitchenCount = 1;
        public int balconyCount, houseSquare = 50, personsAmount = 2, extraBedCount, cookType, isBill;
        public int foregift, otherPrice, otherPriceDate, isRefund = 1, freeCancleDays = 3;
        public int ruzhuMinDays = 1, ruzhuMaxDays = 30, checkinTime = 14, checkoutTime = 12;
        public List<Integer> facilities = new ArrayList<>();
        public List<Service> services = new ArrayList<>();
        public List<Bed> beds = new ArrayList<>();
        public List<Picture> pictures = new ArrayList<>();
        /** Room names of a steward's house; room ids are id * 100 + 1, 2, ... and units = rooms. */
        public List<String> rooms = new ArrayList<>();
        public List<Range> calendar = new ArrayList<>();
        public Map<String, Day> days = new HashMap<>();
    }

    public static class Resident {
        public int id, userId, cardType = 1, gender, insuranceStatus;
        public String nickName, idCard = "", birthday = "", createTime = "";
    }

    public static class Night {
        public String date;
        public int price;
    }

    public static class Order {
        public int id, userId, modelId, ownerId, units = 1, persons, status = 4, orderType = 3;
        public String orderNum, checkin, checkout, contactName = "", contactPhone = "", contactEmail = "";
        public String cancelReason = "", createTime = "";
        public List<Night> nights = new ArrayList<>();
        public int insuranceCount, bedCount, bedPrice, foregift, iscook;
        public double singleInsurance = INSURANCE, insurancePrice, total;
        public long acceptedAt;
        public List<Resident> customers = new ArrayList<>();
        public List<Integer> rooms = new ArrayList<>();

        public int roomTotal() {
            int sum = 0;
            for (Night n : nights) sum += n.price;
            return sum * units;
        }
    }

    public static class Review {
        public int id, orderId, modelId, userId, ownerId;
        public double clean, traffic, service, furniture, environment, renovation;
        public String comment, createTime = "", reply = "", replyTime = "";

        public double average() {
            return (clean + traffic + service + furniture + environment + renovation) / 6;
        }
    }

    /** A seed order: the stay starts `from` days after today. */
    public static class Booking {
        public int id, userId, modelId, from, nights = 1, units = 1, status = 3;
        public Review review;
    }

    public static final double INSURANCE = 0.8;
    public static final long PAY_WINDOW_MS = 30 * 60 * 1000L;
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public List<City> cities = new ArrayList<>();
    public Map<Integer, String> facilities = new LinkedHashMap<>();
    public List<String> genders = new ArrayList<>(), bloodTypes = new ArrayList<>();
    public List<String> horoscopes = new ArrayList<>(), degrees = new ArrayList<>();
    public Map<Integer, String> regions = new HashMap<>();
    /** Index = otherPriceDate; the days of week (1 = Monday) the weekend price applies to. */
    public List<List<Integer>> otherPriceDays = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Model> models = new ArrayList<>();
    public List<Resident> residents = new ArrayList<>();
    public Map<Integer, List<Integer>> favourites = new HashMap<>();
    public List<Booking> bookings = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Review> reviews = new ArrayList<>();
    public List<Map<String, String>> feedback = new ArrayList<>();
    public Map<String, String> smsCodes = new HashMap<>();
    public Map<String, byte[]> uploads = new HashMap<>();
    /** Test code may set the day the server takes as today; null means the real date. */
    public transient LocalDate today;
    public int nextId = 1000;

    public LocalDate today() {
        return today != null ? today : LocalDate.now();
    }

    public String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Turns the seed's relative calendars and bookings into state. */
    void init() {
        LocalDate t = today();
        for (Model m : models) {
            if (!m.rooms.isEmpty()) m.units = m.rooms.size();
            for (Range r : m.calendar) {
                for (int i = r.from; i <= r.to; i++) {
                    Day d = new Day();
                    d.price = r.price;
                    d.units = r.units;
                    d.status = r.status == null ? 1 : r.status;
                    m.days.put(t.plusDays(i).toString(), d);
                }
            }
        }
        for (Booking b : bookings) {
            Model m = model(b.modelId);
            Order o = new Order();
            o.id = b.id;
            o.userId = b.userId;
            o.modelId = b.modelId;
            o.ownerId = m.ownerId;
            o.units = b.units;
            o.status = b.status;
            o.checkin = t.plusDays(b.from).toString();
            o.checkout = t.plusDays(b.from + b.nights).toString();
            o.nights = nights(m, t.plusDays(b.from), t.plusDays(b.from + b.nights));
            User u = user(b.userId);
            o.contactName = u.name;
            o.contactPhone = u.phone;
            o.createTime = t.plusDays(b.from - 7).atTime(10, 0).format(TIME);
            for (Resident r : residents) if (r.userId == u.id) o.customers.add(copy(r, o.customers.isEmpty() ? 1 : 0));
            o.persons = o.customers.size();
            o.total = o.roomTotal();
            o.orderNum = orderNum(o);
            orders.add(o);
            if (b.review != null) {
                Review r = b.review;
                r.id = o.id;
                r.orderId = o.id;
                r.modelId = o.modelId;
                r.userId = o.userId;
                r.ownerId = o.ownerId;
                r.createTime = o.checkout + " 12:00:00";
                if (!r.reply.isEmpty()) r.replyTime = o.checkout + " 18:00:00";
                reviews.add(r);
            }
        }
        bookings.clear();
    }

    static Resident copy(Resident r, int insuranceStatus) {
        Resident c = new Resident();
        c.id = r.id;
        c.userId = r.userId;
        c.nickName = r.nickName;
        c.cardType = r.cardType;
        c.idCard = r.idCard;
        c.gender = r.gender;
        c.birthday = r.birthday;
        c.createTime = r.createTime;
        c.insuranceStatus = insuranceStatus;
        return c;
    }

    String orderNum(Order o) {
        return o.createTime.substring(0, 10).replace("-", "") + String.format("%06d", o.id);
    }

    public int newId() {
        return ++nextId;
    }

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    public Model model(int id) {
        for (Model m : models) if (m.id == id) return m;
        return null;
    }

    public Order order(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    public Review reviewOf(int orderId) {
        for (Review r : reviews) if (r.orderId == orderId) return r;
        return null;
    }

    public City city(String name) {
        for (City c : cities) if (c.name.equals(name)) return c;
        return null;
    }

    public boolean online(Model m) {
        return m.status == 1 && m.confirmStatus == 1;
    }

    // ---- prices and free units ----

    public int priceOn(Model m, LocalDate d) {
        Day day = m.days.get(d.toString());
        if (day != null && day.price != null) return day.price;
        if (m.otherPriceDate > 0 && m.otherPriceDate < otherPriceDays.size()
                && otherPriceDays.get(m.otherPriceDate).contains(d.getDayOfWeek().getValue())) {
            return m.otherPrice;
        }
        return m.price;
    }

    public boolean rentable(Model m, LocalDate d) {
        Day day = m.days.get(d.toString());
        return day == null || day.status == 1;
    }

    public int unitsOn(Model m, LocalDate d) {
        Day day = m.days.get(d.toString());
        return day != null && day.units != null ? day.units : m.units;
    }

    /** Orders that hold their units: waiting, unpaid, paid, checked in. */
    public static boolean active(Order o) {
        return o.status == 4 || o.status == 0 || o.status == 1 || o.status == 2;
    }

    static boolean covers(Order o, LocalDate d) {
        return !d.isBefore(LocalDate.parse(o.checkin)) && d.isBefore(LocalDate.parse(o.checkout));
    }

    public int booked(Model m, LocalDate d) {
        int n = 0;
        for (Order o : orders) if (o.modelId == m.id && active(o) && covers(o, d)) n += o.units;
        return n;
    }

    public int free(Model m, LocalDate d) {
        return rentable(m, d) ? Math.max(0, unitsOn(m, d) - booked(m, d)) : 0;
    }

    /** Free units over every night of [start, end), or 0 when a night is not rentable. */
    public int free(Model m, LocalDate start, LocalDate end) {
        int min = Integer.MAX_VALUE;
        for (LocalDate d = start; d.isBefore(end); d = d.plusDays(1)) min = Math.min(min, free(m, d));
        return min == Integer.MAX_VALUE ? 0 : min;
    }

    public List<Night> nights(Model m, LocalDate start, LocalDate end) {
        List<Night> list = new ArrayList<>();
        for (LocalDate d = start; d.isBefore(end); d = d.plusDays(1)) {
            Night n = new Night();
            n.date = d.toString();
            n.price = priceOn(m, d);
            list.add(n);
        }
        return list;
    }

    /** Status of a steward's room on a day: -1 closed, 2 guest in, 1 booked, 0 free. */
    public int roomStatus(Model m, int roomId, LocalDate d) {
        if (!rentable(m, d)) return -1;
        for (Order o : orders) {
            if (o.modelId == m.id && active(o) && o.rooms.contains(roomId) && covers(o, d)) return o.status == 2 ? 2 : 1;
        }
        return 0;
    }

    /** Gives an order the steward's rooms that are free on all its nights. */
    void assignRooms(Order o, Model m) {
        for (int i = 0; i < m.rooms.size() && o.rooms.size() < o.units; i++) {
            int roomId = m.id * 100 + i + 1;
            boolean free = true;
            for (Night n : o.nights) free &= roomStatus(m, roomId, LocalDate.parse(n.date)) == 0;
            if (free) o.rooms.add(roomId);
        }
    }

    /** Unconfirmed or unpaid orders lapse (-1) once their day has passed or the pay window closed. */
    void expire() {
        LocalDate t = today();
        long now = System.currentTimeMillis();
        for (Order o : orders) {
            boolean late = LocalDate.parse(o.checkin).isBefore(t);
            if ((o.status == 4 && late) || (o.status == 0 && (late || now > o.acceptedAt + PAY_WINDOW_MS))) {
                o.status = -1;
            }
        }
    }

    public int countdown(Order o) {
        return o.status == 0 ? (int) Math.max(0, (o.acceptedAt + PAY_WINDOW_MS - System.currentTimeMillis()) / 1000) : 0;
    }

    public static String statusDes(int status) {
        switch (status) {
            case 4: return "待确认";
            case 0: return "待付款";
            case 1: return "待入住";
            case 2: return "已入住";
            case 3: return "已完成";
            case -52: return "房东已拒绝";
            case -53: return "已取消";
            case -1: return "已过期";
            default: return "未知";
        }
    }
}
