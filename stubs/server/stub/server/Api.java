/*
 * Stand-in for the app's backend (test support, not app code): every path that api/TenantApi and
 * api/LandlordApi call, answered from the State in the JSON shape of the app's beans (JSON keys =
 * the beans' field names). Plain replies are bean.Result: {"flag": true|false, "message": ...,
 * "userId": ..., "orderId": ...}.
 */
package stub.server;

import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stub.server.Server.J;
import stub.server.Server.Reply;
import stub.server.Server.Req;
import stub.server.State.Day;
import stub.server.State.Model;
import stub.server.State.Night;
import stub.server.State.Order;
import stub.server.State.Resident;
import stub.server.State.Review;
import stub.server.State.User;

import static stub.server.Server.j;

class Api {

    interface Handler {
        Object handle(Req r);
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.handler = handler;
        }
    }

    static final String[] CHUZU = {"", "整套出租", "单间出租", "床位出租"};
    static final String[] BUILD = {"", "公寓", "别墅", "民居", "客栈"};
    static final String UNSET = "未设置";

    private final Server server;
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();
    private State st;

    Api(Server server) {
        this.server = server;
        // account
        post("Account/checklogin", this::login);
        post("Account/getsmsvalidate", r -> sendCode(r, true));
        post("Account/registeruser", this::register);
        post("Account/getbackpawordcode", r -> sendCode(r, false));
        post("Account/getpassword", this::resetPassword);
        get("Account/getuserinfoById/{id}", this::userInfo);
        get("updateInfoApi", this::updateInfo);
        // houses and search
        get("indexapi", this::index);
        get("searchjson", this::search);
        get("houseDetailapi/{id}", this::houseDetail);
        get("getParamApi", r -> j("paramList", facilities(st.facilities.keySet())));
        get("houseScoreapi/{id}", this::houseComments);
        get("fangdong/api/{id}", this::landlordInfo);
        get("usercollection/collectionRoom", this::toggleFavourite);
        get("usercollection/collectionListApi", this::favourites);
        // booking and orders
        get("api/order/validateOrderRoom", this::validate);
        post("api/order/saveorder", this::saveOrder);
        post("api/order/info/{id}", this::statusInfo);
        get("api/fangke/order/fangkeList", r -> orderList(r, false));
        get("api/fangke/order/confirmOrder/{id}", this::tenantConfirm);
        get("api/fangke/order/info/{id}", this::orderInfo);
        get("api/customerinfo/list", this::residents);
        get("api/customerinfo/save", this::saveResident);
        get("api/customerinfo/ajaxdelete/{id}", this::deleteResident);
        // reviews
        get("housemodelScore/api/lodgerscorelist", r -> scoreList(r, false));
        get("housemodelScore/api/ownerscorelist", r -> scoreList(r, true));
        get("housemodelScore/api/info/{id}", this::commentInfo);
        get("housemodelScore/api/save", this::saveComment);
        get("housemodelScore/api/saveReply", this::saveReply);
        // landlord
        get("api/house/owner-online/{id}", r -> ownerHouses(r, 0));
        get("api/house/owner-offline/{id}", r -> ownerHouses(r, 1));
        get("api/house/owner-others/{id}", r -> ownerHouses(r, 2));
        get("api/room/selectlist", this::rooms);
        get("api/room/getRoomStatus", this::roomStatus);
        get("api/house/getPriceData", this::priceData);
        get("api/house/ajaxSetPrice/{id}", this::setPrice);
        get("api/house/getOtherPriceData/{id}", this::otherPriceData);
        get("api/fangdong/order/ownerStatusCountList/{id}", this::statusCounts);
        get("api/fangdong/order/ownerList", r -> orderList(r, true));
        get("api/fangdong/order/confirmOrder/{id}", this::ownerConfirm);
        get("api/fangdong/order/info/{id}", this::orderInfo);
        get("api/profit/info", this::profit);
        get("api/feedback/save", this::feedback);
    }

    private void get(String path, Handler h) {
        routes.add(new Route("GET", path, h));
    }

    private void post(String path, Handler h) {
        routes.add(new Route("POST", path, h));
    }

    Reply call(Req req) {
        st = server.state;
        String[] parts = req.path.split("/");
        boolean otherMethod = false;
        for (Route route : routes) {
            if (route.parts.length != parts.length) continue;
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (route.parts[i].equals("{id}")) {
                    try {
                        req.id = Integer.parseInt(parts[i]);
                    } catch (NumberFormatException e) {
                        match = false;
                    }
                } else {
                    match = route.parts[i].equals(parts[i]);
                }
            }
            if (!match) continue;
            if (!route.method.equals(req.method)) {
                otherMethod = true;
                continue;
            }
            Object body = route.handler.handle(req);
            return body instanceof Reply ? (Reply) body : Server.json(200, body);
        }
        return otherMethod ? Server.json(405, j("flag", false, "message", "method not allowed"))
                : Server.json(404, j("flag", false, "message", "no such path: " + req.path));
    }

    // ---- small helpers ----

    static J ok(String message) {
        return j("flag", true, "message", message);
    }

    static J fail(String message) {
        return j("flag", false, "message", message);
    }

    static Reply notFound(String what) {
        return Server.json(404, fail(what + "不存在"));
    }

    static LocalDate date(String s) {
        try {
            String[] p = s.trim().split("[ T]")[0].split("[-/.]");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static List<Integer> ints(String csv) {
        List<Integer> list = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (s.trim().matches("-?\\d+")) list.add(Integer.parseInt(s.trim()));
        }
        return list;
    }

    static String text(String s) {
        return s == null || s.isEmpty() ? UNSET : s;
    }

    static String label(List<String> table, int id) {
        return id > 0 && id <= table.size() ? table.get(id - 1) : UNSET;
    }

    static long round(double d) {
        return Math.round(d);
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0088 * Math.asin(Math.sqrt(a));
    }

    /** One page of the list; count, pageCount, pagenum and rows go into out. */
    static <T> List<T> page(List<T> all, Req r, int defRows, J out) {
        int pagenum = Math.max(1, r.num("pagenum", 1)), rows = Math.max(1, r.num("rows", defRows));
        int from = Math.min((pagenum - 1) * rows, all.size()), to = Math.min(from + rows, all.size());
        out.p("count", all.size()).p("pageCount", (all.size() + rows - 1) / rows).p("pagenum", pagenum).p("rows", rows);
        return all.subList(from, to);
    }

    String photo(User u) {
        return u == null ? "" : u.photo.startsWith("http") ? u.photo : server.pic(u.photo);
    }

    String nick(User u) {
        return u == null ? "" : u.nickName;
    }

    String banner(Model m) {
        return m.pictures.isEmpty() ? "" : server.pic(m.pictures.get(0).name);
    }

    String picturesCsv(Model m) {
        StringBuilder sb = new StringBuilder();
        for (State.Picture p : m.pictures) sb.append(sb.length() == 0 ? "" : ",").append(server.pic(p.name));
        return sb.toString();
    }

    String province(Model m) {
        State.City c = st.city(m.city);
        return c == null ? "" : c.province;
    }

    String fullAddress(Model m) {
        String p = province(m);
        return (p.equals(m.city) ? "" : p) + m.city + m.district + m.address;
    }

    List<Review> reviews(Model m, int ownerId, int lodgerId) {
        List<Review> list = new ArrayList<>();
        for (Review rv : st.reviews) {
            if ((m == null || rv.modelId == m.id) && (ownerId == 0 || rv.ownerId == ownerId)
                    && (lodgerId == 0 || rv.userId == lodgerId)) {
                list.add(rv);
            }
        }
        Collections.reverse(list);
        return list;
    }

    boolean isFavourite(int userId, int modelId) {
        List<Integer> favs = st.favourites.get(userId);
        return favs != null && favs.contains(modelId);
    }

    /** Share (%) of reviews rated 4 or better; 100 while there are none. */
    int recommend(List<Review> reviews) {
        int good = 0;
        for (Review rv : reviews) if (rv.average() >= 4) good++;
        return reviews.isEmpty() ? 100 : good * 100 / reviews.size();
    }

    double average(List<Review> reviews) {
        double sum = 0;
        for (Review rv : reviews) sum += rv.average();
        return reviews.isEmpty() ? 0 : Math.round(sum / reviews.size() * 10) / 10.0;
    }

    // ---- account ----

    private Object login(Req r) {
        User u = st.userByPhone(r.str("username"));
        if (u == null) return fail("该手机号尚未注册");
        if (!u.password.equals(r.str("pwd"))) return fail("密码错误");
        return ok("登录成功").p("userId", u.id);
    }

    private Object sendCode(Req r, boolean forRegistration) {
        String phone = r.str("phonenum");
        if (!phone.matches("1\\d{10}")) return fail("请输入正确手机号码格式");
        boolean known = st.userByPhone(phone) != null;
        if (forRegistration && known) return fail("该手机号已注册");
        if (!forRegistration && !known) return fail("该手机号尚未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        st.smsCodes.put(phone, code);
        server.sms(phone, code);
        return ok("验证码已发送");
    }

    private String checkCode(String phone, String code) {
        String issued = st.smsCodes.get(phone);
        if (issued == null) return "请先获取验证码";
        return issued.equals(code) ? null : "验证码错误";
    }

    private String checkPassword(Req r) {
        String pwd = r.str("password");
        if (pwd.isEmpty()) return "请输入密码";
        return pwd.equals(r.str("passwordagain")) ? null : "两次输入的密码不一致";
    }

    private Object register(Req r) {
        String phone = r.str("phonenum");
        if (st.userByPhone(phone) != null) return fail("该手机号已注册");
        String error = checkCode(phone, r.str("valdatenum"));
        if (error == null) error = checkPassword(r);
        if (error == null && r.str("nickname").isEmpty()) error = "请输用户名";
        if (error != null) return fail(error);
        User u = new User();
        u.id = st.newId();
        u.roleId = 3;
        u.phone = phone;
        u.password = r.str("password");
        u.nickName = r.str("nickname");
        u.createTime = st.now();
        st.users.add(u);
        st.smsCodes.remove(phone);
        return ok("注册成功").p("userId", u.id);
    }

    private Object resetPassword(Req r) {
        String phone = r.str("phonenum");
        User u = st.userByPhone(phone);
        if (u == null) return fail("该手机号尚未注册");
        String error = checkCode(phone, r.str("valdatenum"));
        if (error == null) error = checkPassword(r);
        if (error != null) return fail(error);
        u.password = r.str("password");
        st.smsCodes.remove(phone);
        return ok("密码修改成功");
    }

    private Object userInfo(Req r) {
        User u = st.user(r.id);
        if (u == null) return notFound("用户");
        LocalDate birthday = date(u.birthday);
        return j("id", u.id, "roleId", u.roleId, "createTime", u.createTime, "nickName", text(u.nickName),
                "name", text(u.name), "phoneNumber", u.phone, "photo", photo(u), "avatar", photo(u), "password", "",
                "email", text(u.email), "gender", label(st.genders, u.genderId), "genderId", u.genderId,
                "birthday", text(u.birthday),
                "age", birthday == null ? 0 : birthday.until(st.today()).getYears(),
                "provinceId", u.provinceId, "provinceName", text(st.regions.get(u.provinceId)),
                "cityId", u.cityId, "cityName", text(st.regions.get(u.cityId)),
                "homeTownProvinceId", u.homeTownProvinceId, "homeTownProvinceName", text(st.regions.get(u.homeTownProvinceId)),
                "homeTownCityId", u.homeTownCityId, "homeTownCityName", text(st.regions.get(u.homeTownCityId)),
                "bloodTypeId", u.bloodTypeId, "bloodType", label(st.bloodTypes, u.bloodTypeId),
                "horoscopeId", u.horoscopeId, "horoscope", label(st.horoscopes, u.horoscopeId),
                "job", text(u.job), "degreesId", u.degreesId, "degrees", label(st.degrees, u.degreesId),
                "isRealNameAuth", u.isRealNameAuth);
    }

    private Object updateInfo(Req r) {
        User u = st.user(r.num("id", 0));
        if (u == null) return fail("用户不存在");
        String email = r.str("email");
        if (r.has("email") && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("请输入正确邮箱地址");
        if (r.has("nickName") && plain(r, "nickName").isEmpty()) return fail("昵称不能为空");
        if (r.has("photo")) u.photo = r.str("photo");
        if (r.has("nickName")) u.nickName = plain(r, "nickName");
        if (r.has("name")) u.name = plain(r, "name");
        if (r.has("email")) u.email = email;
        if (r.has("birthday")) u.birthday = plain(r, "birthday");
        if (r.has("job")) u.job = plain(r, "job");
        u.genderId = r.num("gender", u.genderId);
        u.provinceId = r.num("provinceId", u.provinceId);
        u.cityId = r.num("cityId", u.cityId);
        u.homeTownProvinceId = r.num("homeTownProvinceId", u.homeTownProvinceId);
        u.homeTownCityId = r.num("homeTownCityId", u.homeTownCityId);
        u.bloodTypeId = r.num("bloodType", u.bloodTypeId);
        u.horoscopeId = r.num("horoscope", u.horoscopeId);
        u.degreesId = r.num("degree", u.degreesId);
        return ok("修改成功").p("userId", u.id);
    }

    /** The text of a profile field; the app's placeholder 未设置 means empty. */
    private static String plain(Req r, String name) {
        String v = r.str(name);
        return v.equals(UNSET) ? "" : v;
    }

    // ---- houses and search ----

    private Object index(Req r) {
        List<J> cities = new ArrayList<>(), houses = new ArrayList<>();
        for (State.City c : st.cities) {
            int n = 0;
            for (Model m : st.models) if (st.online(m) && m.city.equals(c.name)) n++;
            cities.add(j("cityName", c.name, "cityCount", n));
        }
        for (Model m : st.models) {
            if (!st.online(m)) continue;
            houses.add(j("id", m.id, "name", m.name, "banner", banner(m), "chuzuType", CHUZU[m.chuzuType],
                    "cityName", m.city, "provinceName", province(m), "ownerId", m.ownerId,
                    "price", st.priceOn(m, st.today()), "userPhoto", photo(st.user(m.ownerId)),
                    "commentCount", reviews(m, 0, 0).size()));
        }
        return j("cityCountList", cities, "modelList", houses);
    }

    private Object search(Req r) {
        LocalDate start = date(r.str("startTime")), end = date(r.str("endTime"));
        boolean dated = start != null && end != null && end.isAfter(start);
        boolean nearby = r.has("lng") && r.has("lat");
        double lng = r.dbl("lng", 0), lat = r.dbl("lat", 0), radius = r.dbl("distance", 100);
        String city = r.str("cityName");
        int persons = r.num("personsAmount", 0), minPrice = r.num("startPrice", 0), maxPrice = r.num("endPrice", 0);
        List<Integer> chuzu = ints(r.str("chuzuType")), rooms = ints(r.str("roomCount"));
        List<Integer> builds = ints(r.str("buildType")), servs = ints(r.str("servs"));
        List<Model> hits = new ArrayList<>();
        for (Model m : st.models) {
            int price = st.priceOn(m, dated ? start : st.today());
            boolean ok = st.online(m)
                    && (nearby ? km(lat, lng, m.lat, m.lng) <= radius : m.city.contains(city))
                    && (!dated || st.free(m, start, end) > 0)
                    && m.personsAmount >= persons
                    && (chuzu.isEmpty() || chuzu.contains(m.chuzuType))
                    && (rooms.isEmpty() || rooms.contains(m.roomCount) || (rooms.contains(5) && m.roomCount >= 5))
                    && (minPrice <= 0 || price >= minPrice) && (maxPrice <= 0 || price <= maxPrice)
                    && (builds.isEmpty() || builds.contains(m.buildType))
                    && m.facilities.containsAll(servs);
            if (ok) hits.add(m);
        }
        if (nearby) hits.sort(Comparator.comparingDouble(m -> km(lat, lng, m.lat, m.lng)));
        J out = new J();
        List<J> list = new ArrayList<>();
        int userId = r.num("userId", 0);
        for (Model m : page(hits, r, 10, out)) {
            User owner = st.user(m.ownerId);
            int price = st.priceOn(m, dated ? start : st.today());
            int stay = 0;
            if (dated) for (Night n : st.nights(m, start, end)) stay += n.price;
            list.add(j("id", m.id, "modelId", m.id, "name", m.name, "banner", banner(m), "pictures", picturesCsv(m),
                    "pictureCount", m.pictures.size(), "price", price, "productionPrice", dated ? stay : price,
                    "chuzuType", CHUZU[m.chuzuType], "buildType", BUILD[m.buildType], "cityName", m.city,
                    "provinceName", province(m), "districtName", m.district, "address", m.address,
                    "lng", String.valueOf(m.lng), "lat", String.valueOf(m.lat),
                    "distance", nearby ? Math.round(km(lat, lng, m.lat, m.lng) * 10) / 10.0 : 0,
                    "roomCount", m.roomCount, "hallCount", m.hallCount, "toiletCount", m.toiletCount,
                    "houseSquare", m.houseSquare, "personsAmount", m.personsAmount, "sumOfRoom", m.units,
                    "stewardId", m.ownerId, "stewardName", nick(owner), "userName", nick(owner),
                    "userPhoto", photo(owner), "commentCount", reviews(m, 0, 0).size(),
                    "collectionFlag", isFavourite(userId, m.id)));
        }
        return out.p("listSize", list.size()).p("list", list);
    }

    private List<J> facilities(Iterable<Integer> ids) {
        List<J> list = new ArrayList<>();
        for (Integer id : ids) {
            list.add(j("id", id, "name", st.facilities.get(id), "logo", "", "unit", 0, "paramType", 1, "isPay", 0,
                    "status", 1, "userispay", 0, "isRecommend", 1));
        }
        return list;
    }

    private Object houseDetail(Req r) {
        Model m = st.model(r.id);
        if (m == null) return notFound("房源");
        User owner = st.user(m.ownerId);
        List<Review> reviews = reviews(m, 0, 0);
        J model = j("modelId", m.id, "name", m.name, "price", st.priceOn(m, st.today()), "banner", banner(m),
                "pictures", picturesCsv(m), "pictureCount", m.pictures.size(), "cityName", m.city,
                "provinceName", province(m), "districtName", m.district, "address", m.address,
                "lng", String.valueOf(m.lng), "lat", String.valueOf(m.lat), "description", m.description,
                "chuzuType", CHUZU[m.chuzuType], "buildType", BUILD[m.buildType], "dixiashiType", "",
                "roomCount", m.roomCount, "hallCount", m.hallCount, "toiletCount", m.toiletCount,
                "kitchenCount", m.kitchenCount, "balconyCount", m.balconyCount, "sumOfRoom", m.units,
                "houseSquare", m.houseSquare, "personsAmount", m.personsAmount, "cookType", m.cookType,
                "isBill", m.isBill, "foregift", m.foregift, "extraBedCount", m.extraBedCount,
                "singleaddBedPrice", m.singleaddBedPrice, "singleinsurancePrice", State.INSURANCE,
                "stewardId", m.ownerId, "stewardName", nick(owner), "isRefund", m.isRefund,
                "freeCancleDays", m.freeCancleDays, "ruzhuMinDays", m.ruzhuMinDays, "ruzhuMaxDays", m.ruzhuMaxDays,
                "checkinTime", m.checkinTime, "checkoutTime", m.checkoutTime, "jiedaiStartTime", 8,
                "jiedaiEndTime", 22, "commentCount", reviews.size(), "commentScore", average(reviews),
                "recommendScore", recommend(reviews), "startDate", "", "endDate", "", "lastModifyTime", m.createTime,
                "xijieFangyuan", m.xijieFangyuan, "xijieJiequ", m.xijieJiequ, "xijieChuxing", m.xijieChuxing);
        List<J> beds = new ArrayList<>(), services = new ArrayList<>(), pictureList = new ArrayList<>();
        List<String> pictures = new ArrayList<>();
        StringBuilder bedText = new StringBuilder();
        for (State.Bed b : m.beds) {
            beds.add(j("id", beds.size() + 1, "name", b.name, "count", b.count, "remark", b.remark, "status", 1));
            bedText.append(bedText.length() == 0 ? "" : "，").append(b.name).append(b.count).append("张");
        }
        for (State.Service s : m.services) {
            services.add(j("id", services.size() + 1, "name", s.name, "price", s.price, "logo", "", "paramType", 2,
                    "status", 1, "userispay", s.price.equals("0") ? 0 : 1, "isRecommend", 0));
        }
        for (State.Picture p : m.pictures) {
            pictures.add(server.pic(p.name));
            pictureList.add(j("picture", server.pic(p.name), "title", p.title));
        }
        List<J> infos = Arrays.asList(
                j("id", 0, "name", "房屋类型", "info", CHUZU[m.chuzuType] + " · " + BUILD[m.buildType], "isRefund", false),
                j("id", 0, "name", "户型", "info", m.roomCount + "室" + m.hallCount + "厅" + m.toiletCount + "卫 · " + m.houseSquare + "㎡", "isRefund", false),
                j("id", 0, "name", "可住人数", "info", m.personsAmount + "人", "isRefund", false),
                j("id", 0, "name", "床铺", "info", bedText.toString(), "isRefund", false),
                j("id", 0, "name", "入住时间", "info", m.checkinTime + ":00以后入住，" + m.checkoutTime + ":00以前退房", "isRefund", false),
                j("id", m.freeCancleDays, "name", "交易规则",
                        "info", m.isRefund == 1 ? "入住前" + m.freeCancleDays + "天取消全额退款" : "支付后不可退款",
                        "isRefund", m.isRefund == 1));
        Review latest = reviews.isEmpty() ? null : reviews.get(0);
        int userId = r.num("userId", 0);
        return j("modelId", m.id, "houseModel", model,
                "housescore", latest == null ? j() : score(st.order(latest.orderId), latest, true),
                "fangdong", j("id", m.ownerId, "nickName", nick(owner), "photo", photo(owner), "roleId", owner == null ? 0 : owner.roleId),
                "serviceListSize", services.size(), "scoreCount", reviews.size(),
                "collectFlag", isFavourite(userId, m.id) ? 1 : 0, "startdate", "", "enddate", "", "userId", userId,
                "bedList", beds, "parameterList", facilities(m.facilities), "pictures", pictures,
                "serviceList", services, "pictureList", pictureList, "houseInfos", infos);
    }

    private Object houseComments(Req r) {
        Model m = st.model(r.id);
        if (m == null) return notFound("房源");
        List<Review> all = reviews(m, 0, 0);
        double[] totals = new double[7];
        for (Review rv : all) {
            double[] v = {rv.clean, rv.traffic, rv.service, rv.furniture, rv.environment, rv.renovation, rv.average()};
            for (int i = 0; i < 7; i++) totals[i] += v[i] / all.size();
        }
        J out = new J();
        List<J> list = new ArrayList<>();
        for (Review rv : page(all, r, 20, out)) list.add(score(st.order(rv.orderId), rv, false));
        return out.p("totalClean", totals[0]).p("totalTraffic", totals[1]).p("totalService", totals[2])
                .p("totalFurniture", totals[3]).p("totalEnvironment", totals[4]).p("totalRenovation", totals[5])
                .p("totalSum", totals[6]).p("housescore", list);
    }

    private Object landlordInfo(Req r) {
        User u = st.user(r.id);
        if (u == null) return notFound("房东");
        List<Review> reviews = reviews(null, u.id, 0);
        int replied = 0;
        for (Review rv : reviews) if (!rv.reply.isEmpty()) replied++;
        List<J> houses = new ArrayList<>();
        for (Model m : st.models) {
            if (m.ownerId != u.id || !st.online(m)) continue;
            houses.add(j("id", m.id, "name", m.name, "banner", banner(m), "chuzuType", CHUZU[m.chuzuType],
                    "price", st.priceOn(m, st.today()), "commentCount", reviews(m, 0, 0).size()));
        }
        LocalDate birthday = date(u.birthday);
        J info = j("id", u.id, "roleId", u.roleId, "nickName", u.nickName, "photo", photo(u),
                "age", birthday == null ? 0 : birthday.until(st.today()).getYears(),
                "gender", label(st.genders, u.genderId), "bloodType", label(st.bloodTypes, u.bloodTypeId),
                "horoscope", label(st.horoscopes, u.horoscopeId), "degrees", label(st.degrees, u.degreesId),
                "job", text(u.job), "description", u.description,
                "provinceName", text(st.regions.get(u.provinceId)), "cityName", st.regions.getOrDefault(u.cityId, ""),
                "homeTownProvinceName", text(st.regions.get(u.homeTownProvinceId)),
                "homeTownCityName", st.regions.getOrDefault(u.homeTownCityId, ""),
                "averageConfirmTime", u.averageConfirmTime,
                "onlineReply", reviews.isEmpty() ? 100 : replied * 100 / reviews.size(),
                "recommendScore", recommend(reviews), "authStatus", 1, "isCheckEmail", u.email.isEmpty() ? 0 : 1,
                "isFavourite", 0, "isGuanjiaAuth", u.roleId == 2 ? 1 : 0, "isPhotoAuth", u.isPhotoAuth,
                "isRealNameAuth", u.isRealNameAuth);
        J latest = j();
        if (!reviews.isEmpty()) {
            Review rv = reviews.get(0);
            latest = score(st.order(rv.orderId), rv, true).p("buildType", st.model(rv.modelId).buildType);
        }
        return j("houseModelScoreSize", reviews.size(), "houseModelSize", houses.size(), "housemodelScore", latest,
                "userInfo", info, "houseList", houses);
    }

    private Object toggleFavourite(Req r) {
        int userId = r.num("userId", 0), modelId = r.num("modelId", 0);
        if (st.user(userId) == null || st.model(modelId) == null) return j("flag", 0, "flag1", 0, "nowFlag", 0);
        List<Integer> favs = st.favourites.computeIfAbsent(userId, k -> new ArrayList<>());
        boolean now = !favs.remove((Integer) modelId);
        if (now) favs.add(modelId);
        return j("flag", 1, "flag1", 1, "nowFlag", now ? 1 : 0);
    }

    private Object favourites(Req r) {
        List<Model> all = new ArrayList<>();
        for (Integer id : st.favourites.getOrDefault(r.num("userId", 0), Collections.<Integer>emptyList())) {
            all.add(0, st.model(id));
        }
        J out = new J();
        List<J> list = new ArrayList<>();
        for (Model m : page(all, r, 10, out)) {
            User owner = st.user(m.ownerId);
            list.add(j("id", m.id, "houseModelId", m.id, "name", m.name, "banner", banner(m),
                    "price", st.priceOn(m, st.today()), "buildType", BUILD[m.buildType], "chuzuType", CHUZU[m.chuzuType],
                    "commentCount", reviews(m, 0, 0).size(), "provinceName", province(m), "cityName", m.city,
                    "address", m.address, "lng", String.valueOf(m.lng), "lat", String.valueOf(m.lat),
                    "userId", m.ownerId, "ownerName", nick(owner), "userPhoto", photo(owner), "status", m.status));
        }
        return out.p("userCollectionList", list);
    }

    // ---- booking and orders ----

    /** Why a stay can't be booked, or null when it can. */
    private String checkStay(Model m, LocalDate start, LocalDate end, int units) {
        // Checks run in a fixed order, and only the first failure is reported: house online, both
        // dates given, start not before today, end after start, night count within limits, then
        // free units. A minimum of 2 rejects a one-night stay. A ruzhuMaxDays of 0 means no upper
        // limit. units below 1 count as 1.
        if (m == null || !st.online(m)) return "房源不存在或已下线";
        if (start == null || end == null) return "请选择入住和离开日期";
        if (start.isBefore(st.today())) return "入住日期不能早于今天";
        if (!end.isAfter(start)) return "离开日期须晚于入住日期";
        long nights = ChronoUnit.DAYS.between(start, end);
        if (nights < m.ruzhuMinDays) return "该房源至少入住" + m.ruzhuMinDays + "晚";
        if (m.ruzhuMaxDays > 0 && nights > m.ruzhuMaxDays) return "该房源最多入住" + m.ruzhuMaxDays + "晚";
        int free = st.free(m, start, end);
        // A fully booked range gets a different message from one that has fewer free units than
        // requested.
        if (free < Math.max(1, units)) return free == 0 ? "所选日期已无空房" : "所选日期只剩" + free + "套可订";
        return null;
    }

    /**
     * Runs the same checkStay as saveOrder, with surplusCount as the requested units (default 1).
     * It then lists each night with its price, its unit total, its booked and free counts.
     * totalPrice is the plain sum of nightly prices, without insurance, extra beds or deposit.
     */
    private Object validate(Req r) {
        Model m = st.model(r.num("modelId", 0));
        LocalDate start = date(r.str("startTime")), end = date(r.str("endTime"));
        String error = checkStay(m, start, end, r.num("surplusCount", 1));
        if (error != null) return fail(error);
        List<J> list = new ArrayList<>();
        int total = 0;
        for (Night n : st.nights(m, start, end)) {
            // n.date must be in ISO form, since LocalDate.parse accepts only that.
            LocalDate d = LocalDate.parse(n.date);
            int free = st.free(m, d);
            total += n.price;
            list.add(j("id", list.size() + 1, "modelId", m.id, "price", n.price, "productionDate", n.date,
                    "roomCount", st.unitsOn(m, d), "sSum", st.booked(m, d), "status", 1, "surplusCount", free,
                    "usersurPlus", String.valueOf(free)));
        }
        return ok("").p("surplusCount", st.free(m, start, end)).p("totalPrice", total).p("list", list);
    }

    /**
     * Checks the user, then the stay, then the residents, then the contact. Nothing is written to
     * the state until all of these pass, so a failed booking leaves no trace.
     */
    private Object saveOrder(Req r) {
        User u = st.user(r.num("userId", 0));
        if (u == null) return fail("请先登录");
        Model m = st.model(r.num("modelId", 0));
        LocalDate start = date(r.str("startTime")), end = date(r.str("endTime"));
        // A checkinroomCount below 1 books one unit.
        int units = Math.max(1, r.num("checkinroomCount", 1));
        String error = checkStay(m, start, end, units);
        if (error != null) return fail(error);
        List<Resident> customers;
        try {
            // Gson turns dataJson into Resident objects. Malformed JSON, an empty string or a
            // literal null all end as no residents, and the order fails.
            customers = Server.GSON.fromJson(r.str("dataJson"), new TypeToken<List<Resident>>() { }.getType());
        } catch (RuntimeException e) {
            customers = null;
        }
        if (customers == null || customers.isEmpty()) return fail("请先添加常驻人");
        if (r.str("contactName").isEmpty() || r.str("contactPhone").isEmpty()) return fail("请填写联系人姓名和手机");
        User owner = st.user(m.ownerId);
        Order o = new Order();
        o.id = st.newId();
        o.userId = u.id;
        o.modelId = m.id;
        o.ownerId = m.ownerId;
        o.checkin = start.toString();
        o.checkout = end.toString();
        o.units = units;
        // The guest count is the number of residents sent, not a separate parameter.
        o.persons = customers.size();
        o.contactName = r.str("contactName");
        o.contactPhone = r.str("contactPhone");
        o.contactEmail = r.str("contactEmail");
        // orderType defaults to 3 when not sent.
        o.orderType = r.num("orderType", 3);
        o.nights = st.nights(m, start, end);
        o.createTime = st.now();
        for (Resident c : customers) {
            c.createTime = o.createTime;
            // Only residents with insuranceStatus 2 are insured.
            if (c.insuranceStatus == 2) o.insuranceCount++;
            o.customers.add(c);
        }
        // Insurance is the per-person rate × nights × insured residents, rounded to cents. With a
        // rate of 5, 3 nights and 2 insured residents it is 30.0.
        o.insurancePrice = Math.round(State.INSURANCE * o.nights.size() * o.insuranceCount * 100) / 100.0;
        o.total = o.roomTotal() + o.insurancePrice;
        // Extra beds and the deposit apply only when the owner's roleId is 2. bedCount is clamped
        // to 0..extraBedCount, so 3 beds requested where 2 are allowed books 2.
        if (owner != null && owner.roleId == 2) {
            // a steward's house charges the deposit and extra beds
            // the app always sends its bed count; the beds are only booked when it prices them
            o.bedCount = r.dbl("bedPrice", 0) > 0 ? Math.max(0, Math.min(r.num("bedCount", 0), m.extraBedCount)) : 0;
            o.bedPrice = (int) m.singleaddBedPrice;
            o.foregift = m.foregift;
            o.iscook = r.num("iscook", 0);
            // Beds are charged per night. For example, 2 beds at 50 over 3 nights plus a deposit
            // of 200 add 500 to the total.
            o.total += o.bedCount * o.bedPrice * o.nights.size() + o.foregift;
        }
        // orderNum is derived from the fully filled order, and rooms are assigned next. Only after
        // both is the order added to st.orders, so the list never holds an order without them.
        o.orderNum = st.orderNum(o);
        st.assignRooms(o, m);
        st.orders.add(o);
        return ok("预订成功").p("orderId", o.id);
    }

    /**
     * checkin and checkout must be ISO dates. saveOrder stores them with LocalDate.toString, which
     * gives that form. daySize counts the stored nights.
     */
    private void dates(J e, Order o) {
        LocalDate in = LocalDate.parse(o.checkin), out = LocalDate.parse(o.checkout);
        e.p("checkinDate", o.checkin).p("checkoutDate", o.checkout).p("checkinday", in.getDayOfMonth())
                .p("checkinmonth", in.getMonthValue()).p("checkoutday", out.getDayOfMonth())
                .p("checkoutmonth", out.getMonthValue()).p("daySize", o.nights.size());
    }

    /**
     * Age is whole years from each resident's birthday to st.today(), or 0 when it does not parse.
     * phoneNum is always blank.
     */
    private List<J> customers(Order o) {
        List<J> list = new ArrayList<>();
        for (Resident c : o.customers) {
            LocalDate birthday = date(c.birthday);
            list.add(j("id", c.id, "customerId", c.id, "orderId", o.id, "userId", o.userId, "nickName", c.nickName,
                    "cardType", c.cardType, "idCard", c.idCard, "gender", c.gender, "birthday", c.birthday,
                    "insuranceStatus", c.insuranceStatus, "createTime", c.createTime, "isCommonCustomer", 1,
                    "age", birthday == null ? 0 : birthday.until(st.today()).getYears(), "phoneNum", ""));
        }
        return list;
    }

    /**
     * Gives one entry per booked night. surplusCount is the free count for that day now, not at
     * booking time.
     */
    private List<J> products(Order o, Model m) {
        List<J> list = new ArrayList<>();
        for (Night n : o.nights) {
            list.add(j("id", list.size() + 1, "modelId", o.modelId, "price", n.price, "date", n.date,
                    "productionDate", n.date, "roomCount", o.units, "status", 1,
                    "surplusCount", st.free(m, LocalDate.parse(n.date))));
        }
        return list;
    }

    /**
     * Expects the order's house to exist, since m is read without a null check.
     */
    private Object statusInfo(Req r) {
        Order o = st.order(r.id);
        if (o == null) return notFound("订单");
        Model m = st.model(o.modelId);
        User owner = st.user(o.ownerId), lodger = st.user(o.userId);
        // countDownTime comes from st.countdown. The price fields are the values stored on the
        // order when it was made.
        J info = j("id", o.id, "orderNum", o.orderNum, "status", o.status, "countDownTime", st.countdown(o),
                "checkinroomCount", o.units, "insuranceCount", o.insuranceCount,
                "singleinsurancePrice", o.singleInsurance, "singleBedPrice", o.bedPrice, "extraBedCount", o.bedCount,
                "foregift", o.foregift, "totalPrice", o.total);
        dates(info, o);
        return j("guanjiaInfo", j("id", o.ownerId, "nickName", nick(owner), "photo", photo(owner),
                        "averageConfirmTime", owner == null ? "" : owner.averageConfirmTime),
                "lodgerInfo", j("id", o.userId, "nickName", nick(lodger), "photo", photo(lodger)),
                "modelInfo", j("name", m.name, "address", fullAddress(m)),
                "orderInfo", info, "customers", customers(o), "productList", products(o, m));
    }

    private Object orderInfo(Req r) {
        Order o = st.order(r.id);
        if (o == null) return notFound("订单");
        Model m = st.model(o.modelId);
        User owner = st.user(o.ownerId);
        // showPhone is 1 only for statuses 1, 2 and 3. extraBedPrice is recomputed as beds × bed
        // price × nights.
        J info = j("id", o.id, "orderNum", o.orderNum, "status", o.status, "statusDes", State.statusDes(o.status),
                "createTime", o.createTime, "lodgerId", o.userId, "cancelReason", o.cancelReason,
                "contactName", o.contactName, "contactPhone", o.contactPhone, "contactEmail", o.contactEmail,
                "countTime", st.countdown(o), "checkinroomCount", o.units, "extraBedCount", o.bedCount,
                "singleBedPrice", o.bedPrice, "extraBedPrice", o.bedCount * o.bedPrice * o.nights.size(),
                "insuranceCount", o.insuranceCount, "singleinsurancePrice", o.singleInsurance,
                "insurancePrice", o.insurancePrice, "foregift", o.foregift,
                "showPhone", o.status == 1 || o.status == 2 || o.status == 3 ? 1 : 0, "totalPrice", o.total);
        dates(info, o);
        return j("daySize", o.nights.size(),
                "guanjiaInfo", j("id", o.ownerId, "nickName", nick(owner), "phoneNumber", owner == null ? "" : owner.phone),
                "houseModel", j("modelId", m.id, "name", m.name, "banner", banner(m), "chuzuType", CHUZU[m.chuzuType],
                        "provinceName", province(m), "cityName", m.city, "address", m.district + m.address, "price", m.price),
                "orderInfo", info, "productListSize", o.nights.size(), "orderCustomerList", customers(o),
                "productList", products(o, m));
    }

    /**
     * Serves both roles. A tenant's list is split by State.active: status isOn gives active
     * orders, and any other value, including none, gives the rest. An owner's list filters by an
     * exact status number, otherwise by statusString: isCancle gives -52/-53, isExpire gives -1,
     * and anything else gives all. The list is newest first, then paged, 10 by default.
     */
    private Object orderList(Req r, boolean owner) {
        int userId = r.num("userId", 0);
        String status = r.str("status"), statusString = r.str("statusString");
        List<Order> all = new ArrayList<>();
        for (Order o : st.orders) {
            if ((owner ? o.ownerId : o.userId) != userId) continue;
            boolean ok;
            // A tenant filter only compares against the word isOn. No other status value selects a
            // particular state.
            if (!owner) ok = status.equals("isOn") == State.active(o);
            else if (!status.isEmpty()) ok = String.valueOf(o.status).equals(status);
            else if (statusString.equals("isCancle")) ok = o.status == -52 || o.status == -53;
            else if (statusString.equals("isExpire")) ok = o.status == -1;
            else ok = true;
            // Inserting at the front reverses st.orders, so later-created orders come first.
            if (ok) all.add(0, o);
        }
        J out = new J();
        List<J> list = new ArrayList<>();
        for (Order o : page(all, r, 10, out)) {
            Model m = st.model(o.modelId);
            User other = st.user(owner ? o.userId : o.ownerId);
            // stewardId and stewardName describe the other party: the lodger in an owner's list,
            // the owner in a tenant's. fenpeiFlag is 1 when the house has rooms and the order
            // holds one room per booked unit.
            list.add(j("id", o.id, "orderNum", o.orderNum, "status", o.status, "statusDes", State.statusDes(o.status),
                    "modelId", m.id, "modelName", m.name, "banner", banner(m), "chuzuType", CHUZU[m.chuzuType],
                    "modelPrice", m.price, "checkinDate", o.checkin, "checkoutDate", o.checkout,
                    "daySize", o.nights.size(), "checkinroomCount", o.units, "checkinCount", o.persons,
                    "price", (double) o.roomTotal(), "sumPrice", o.total, "stewardId", other == null ? 0 : other.id,
                    "stewardName", nick(other), "sysSecond", st.countdown(o), "orderType", o.orderType,
                    "fenpeiFlag", !m.rooms.isEmpty() && o.rooms.size() == o.units ? 1 : 0));
        }
        return out.p("list", list);
    }

    /**
     * A tenant may only cancel their own order, only by asking for status -53, and only while it
     * is in status 4, 0 or 1. Any other request is refused with no change.
     */
    private Object tenantConfirm(Req r) {
        Order o = st.order(r.id);
        if (o == null) return fail("订单不存在");
        if (o.userId != r.num("userId", 0)) return fail("无权操作该订单");
        if (r.num("status", 0) != -53) return fail("不支持的操作");
        if (o.status != 4 && o.status != 0 && o.status != 1) return fail("订单当前状态不能取消");
        o.status = -53;
        o.cancelReason = r.str("cancelReason");
        return ok("取消成功").p("orderId", o.id);
    }

    /**
     * The only owner transitions allowed are 4 → 0 or -52, 1 → 2, and 2 → 3. A missing status
     * defaults to Integer.MIN_VALUE, which matches none of them.
     */
    private Object ownerConfirm(Req r) {
        Order o = st.order(r.id);
        if (o == null) return fail("订单不存在");
        if (o.ownerId != r.num("userId", 0)) return fail("无权操作该订单");
        int to = r.num("status", Integer.MIN_VALUE);
        boolean allowed = (o.status == 4 && (to == 0 || to == -52)) || (o.status == 1 && to == 2) || (o.status == 2 && to == 3);
        if (!allowed) return fail("订单当前状态不能进行此操作");
        // Moving to 2 is refused before the check-in date. It is allowed on that day or later.
        if (to == 2 && st.today().isBefore(LocalDate.parse(o.checkin))) return fail("未到入住日期");
        o.status = to;
        // acceptedAt uses the system clock in milliseconds, not st.now() or st.today().
        if (to == 0) o.acceptedAt = System.currentTimeMillis();
        if (to == -52) o.cancelReason = r.str("cancelReason");
        return ok("操作成功").p("orderId", o.id);
    }

    /**
     * Seven buckets in a fixed order. Numeric statuses map by their string form in keys, so status
     * 2 lands in bucket 3. -52 and -53 share bucket 5, -1 goes to bucket 6, and any other status
     * is not counted.
     */
    private Object statusCounts(Req r) {
        String[] names = {"待确认", "待付款", "待入住", "已入住", "已完成", "已取消", "已过期"};
        String[] keys = {"4", "0", "1", "2", "3", "isCancle", "isExpire"};
        int[] counts = new int[7];
        for (Order o : st.orders) {
            if (o.ownerId != r.id) continue;
            int i = Arrays.asList(keys).indexOf(String.valueOf(o.status));
            if (o.status == -52 || o.status == -53) i = 5;
            if (o.status == -1) i = 6;
            if (i >= 0) counts[i]++;
        }
        List<J> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) list.add(j("index", i + 1, "cnName", names[i], "statusName", keys[i], "count", counts[i]));
        return j("statusCountList", list);
    }

    /**
     * Only orders in status 1, 2 or 3 are counted. Each payout is the total minus insurance and
     * deposit, less a 10% fee rounded to cents: a price of 523 gives a fee of 52.3 and a payout of
     * 470.7. Status 3 counts as closed, and also as this year's when checkout falls in the current
     * year. Statuses 1 and 2 count as future income.
     */
    private Object profit(Req r) {
        int owner = r.num("userId", 0);
        double close = 0, year = 0, future = 0;
        List<J> done = new ArrayList<>(), open = new ArrayList<>();
        for (Order o : st.orders) {
            if (o.ownerId != owner || (o.status != 1 && o.status != 2 && o.status != 3)) continue;
            double price = o.total - o.insurancePrice - o.foregift, fee = Math.round(price * 10) / 100.0;
            J e = j("id", o.id, "orderNum", o.orderNum, "checkinDate", o.checkin, "checkoutDate", o.checkout,
                    "checkinCount", o.persons, "checkinroomCount", o.units, "createTime", o.createTime,
                    "lastModifyTime", o.createTime, "countDownEndTime", "", "onlinepayStatus", 1,
                    "orderType", o.orderType, "insurancePrice", round(o.insurancePrice), "price", price,
                    "realPrice", price, "refundPrice", 0, "servicePrice", fee, "totalPrice", price - fee);
            if (o.status == 3) {
                close += price - fee;
                if (LocalDate.parse(o.checkout).getYear() == st.today().getYear()) year += price - fee;
                // Inserting at the front puts later-created orders first in both lists.
                done.add(0, e);
            } else {
                future += price - fee;
                open.add(0, e);
            }
        }
        return j("closePrice", close, "thisyearPrice", year, "futurePrice", future, "unclosePrice", future,
                "totalPrice", close + future, "completedorderList", done, "uncompletedorderList", open);
    }

    /**
     * insuranceStatus is always sent as 0 here, whatever the stored resident holds.
     */
    private J resident(Resident c) {
        return j("id", c.id, "userId", c.userId, "nickName", c.nickName, "cardType", c.cardType, "idCard", c.idCard,
                "gender", c.gender, "birthday", c.birthday, "insuranceStatus", 0);
    }

    /**
     * Lists this user's residents in stored order, 100 per page by default. sizeFlag is the size
     * of the returned page.
     */
    private Object residents(Req r) {
        int userId = r.num("userId", 0);
        List<J> all = new ArrayList<>();
        for (Resident c : st.residents) if (c.userId == userId) all.add(resident(c));
        J out = new J();
        List<J> list = page(all, r, 100, out);
        return j("opt", "", "sizeFlag", list.size(), "customerList", list);
    }

    /**
     * An id of 0 (or none) creates a resident with a new id. A positive id must name a resident of
     * this same user. Every field is overwritten on each save, and an absent cardType or gender
     * falls back to 1 or 0.
     */
    private Object saveResident(Req r) {
        int userId = r.num("userId", 0), id = r.num("id", 0);
        if (st.user(userId) == null) return fail("用户不存在");
        if (r.str("nickName").isEmpty() || r.str("idCard").isEmpty()) return fail("姓名或证件号不能为空");
        Resident c = null;
        for (Resident x : st.residents) if (x.id == id && x.userId == userId) c = x;
        if (id > 0 && c == null) return fail("常住人不存在");
        if (c == null) {
            c = new Resident();
            c.id = st.newId();
            c.userId = userId;
            c.createTime = st.now();
            st.residents.add(c);
        }
        c.nickName = r.str("nickName");
        c.cardType = r.num("cardType", 1);
        c.idCard = r.str("idCard");
        c.gender = r.num("gender", 0);
        c.birthday = r.str("birthday");
        // the app reads the new resident's id from the message
        return ok(String.valueOf(c.id));
    }

    /**
     * Returning straight after remove stops the for-each from continuing over the changed list,
     * which would throw ConcurrentModificationException.
     */
    private Object deleteResident(Req r) {
        for (Resident c : st.residents) {
            if (c.id == r.id) {
                st.residents.remove(c);
                return ok("删除成功");
            }
        }
        return fail("常住人不存在");
    }

    // ---- reviews ----

    /** An order with its review (or none yet) in the shape of the review list and detail beans. */
    private J score(Order o, Review rv, boolean ints) {
        // Builds one review entry from an order and its review; a null review gives zero scores,
        // empty texts and commentFlag 0. The order's house must exist. With ints every score is
        // rounded to a whole number; without it only sum is.
        Model m = st.model(o.modelId);
        User lodger = st.user(o.userId), owner = st.user(o.ownerId);
        J e = j("id", rv == null ? 0 : rv.id, "orderId", o.id, "oId", o.id, "modelId", m.id, "mId", m.id,
                "userId", o.userId, "uId", o.userId, "lodgerId", o.userId, "sId", o.ownerId, "stewardId", o.ownerId,
                "stewardRoleId", owner == null ? 0 : owner.roleId, "orderNum", o.orderNum, "status", o.status,
                "name", m.name, "modelName", m.name, "housePicture", banner(m), "buildType", BUILD[m.buildType],
                "checkinroomCount", o.units, "checkinCount", o.persons, "nickName", nick(lodger),
                "userNickName", nick(lodger), "userPhoto", photo(lodger), "lodgerPhoto", photo(lodger),
                "ownerNickName", nick(owner), "ownerPhoto", photo(owner), "contactName", o.contactName,
                "contactPhone", o.contactPhone, "price", o.roomTotal(), "realPrice", round(o.total),
                "realPayPrice", round(o.total), "orderPrice", round(o.total), "sumPrice", round(o.total),
                "insurancePrice", round(o.insurancePrice), "extraBedPrice", o.bedCount * o.bedPrice * o.nights.size(),
                "foregift", o.foregift, "isDelete", 0, "commentFlag", rv == null ? 0 : 1,
                "comment", rv == null ? "" : rv.comment, "createTime", rv == null ? "" : rv.createTime,
                "reply", rv == null ? "" : rv.reply, "replyTime", rv == null ? "" : rv.replyTime,
                "replyFlag", rv == null || rv.reply.isEmpty() ? 0 : 1);
        dates(e, o);
        double[] v = rv == null ? new double[7]
                : new double[]{rv.clean, rv.traffic, rv.service, rv.furniture, rv.environment, rv.renovation, rv.average()};
        String[] keys = {"clean", "traffic", "service", "furniture", "environment", "renovation", "sum"};
        // Math.round rounds halves up, so clean 4.5 is sent as 5 with ints. A sum of 4.33 is
        // always sent as 4.
        for (int i = 0; i < 7; i++) e.p(keys[i], ints || i == 6 ? (Object) round(v[i]) : (Object) v[i]);
        return e;
    }

    /**
     * status 1 lists checked-out (status 3) orders that already have a review; any other status
     * lists those still without one. The loop walks st.orders from the end so the newest come
     * first, 20 per page by default.
     */
    private Object scoreList(Req r, boolean owner) {
        int userId = r.num("userId", 0), status = r.num("status", 1);
        List<J> all = new ArrayList<>();
        for (int i = st.orders.size() - 1; i >= 0; i--) {
            Order o = st.orders.get(i);
            Review rv = st.reviewOf(o.id);
            if ((owner ? o.ownerId : o.userId) != userId || o.status != 3 || (rv != null) != (status == 1)) continue;
            all.add(score(o, rv, true));
        }
        J out = new J();
        List<J> list = page(all, r, 20, out);
        return out.p("status", String.valueOf(status)).p("houseModelScoreList", list);
    }

    private Object commentInfo(Req r) {
        Order o = st.order(r.id);
        if (o == null) return notFound("订单");
        // Scores stay decimal here. orderPrice and sumPrice are then replaced by the unrounded
        // total.
        J e = score(o, st.reviewOf(o.id), false);
        // the landlord replies as the owner: CommentInfoActivity sends this userId
        e.p("userId", o.ownerId).p("orderPrice", o.total).p("sumPrice", o.total);
        return j("houseScoreInfo", e);
    }

    /**
     * Only the order's own lodger may review, only once, and only after status 3.
     */
    private Object saveComment(Req r) {
        Order o = st.order(r.num("orderId", 0));
        if (o == null) return fail("订单不存在");
        if (o.userId != r.num("userId", 0)) return fail("只能点评自己的订单");
        if (o.status != 3) return fail("退房后才能点评");
        if (st.reviewOf(o.id) != null) return fail("该订单已点评");
        Review rv = new Review();
        rv.clean = r.dbl("clean", 0);
        rv.traffic = r.dbl("traffic", 0);
        rv.service = r.dbl("service", 0);
        rv.furniture = r.dbl("furniture", 0);
        rv.environment = r.dbl("environment", 0);
        rv.renovation = r.dbl("renovation", 0);
        // Each of the six scores must be within 1..5, so any score that is not sent (default 0)
        // fails the whole review.
        for (double v : new double[]{rv.clean, rv.traffic, rv.service, rv.furniture, rv.environment, rv.renovation}) {
            if (v < 1 || v > 5) return fail("请评价一下！");
        }
        rv.comment = r.str("comment");
        // The length limit is counted in Java chars (UTF-16 units).
        if (rv.comment.length() < 10 || rv.comment.length() > 500) return fail("点评内容须在10到500字之间");
        rv.id = st.newId();
        rv.orderId = o.id;
        rv.modelId = o.modelId;
        rv.userId = o.userId;
        rv.ownerId = o.ownerId;
        rv.createTime = st.now();
        st.reviews.add(rv);
        return ok("评论成功");
    }

    /**
     * A review takes one reply, and only from its house's owner. The reply must not be empty.
     */
    private Object saveReply(Req r) {
        Review rv = null;
        for (Review x : st.reviews) if (x.id == r.num("id", 0)) rv = x;
        if (rv == null) return fail("点评不存在");
        if (rv.ownerId != r.num("userId", 0)) return fail("只能回复自己房源的点评");
        if (!rv.reply.isEmpty()) return fail("已回复过该点评");
        if (r.str("reply").isEmpty()) return fail("回复内容不能为空");
        rv.reply = r.str("reply");
        rv.replyTime = st.now();
        return ok("回复成功");
    }

    // ---- landlord: houses, calendars, prices ----

    private Object ownerHouses(Req r, int tab) {
        // tab 0 lists houses that st.online accepts. tab 1 lists those with status 2 and
        // confirmStatus 1. tab 2 lists every other house of the owner.
        List<Model> all = new ArrayList<>();
        for (Model m : st.models) {
            if (m.ownerId != r.id) continue;
            boolean offline = m.status == 2 && m.confirmStatus == 1;
            if (tab == 0 ? st.online(m) : tab == 1 ? offline : !st.online(m) && !offline) all.add(m);
        }
        J out = new J();
        List<J> list = new ArrayList<>();
        for (Model m : page(all, r, 20, out)) {
            list.add(j("id", m.id, "modelId", m.id, "name", m.name, "address", fullAddress(m), "banner", banner(m),
                    "chuzuType", m.chuzuType, "cityName", m.city, "provinceName", province(m), "price", m.price,
                    "roomCount", m.roomCount, "hallCount", m.hallCount, "status", m.status,
                    "confirmStatus", m.confirmStatus));
        }
        return out.p("sizeFlag", list.size()).p("housemodellist", list);
    }

    /**
     * roomId is modelId × 100 plus the 1-based room index, so house 7's third room is 703.
     * roomStatus splits it back, which works only while a house has fewer than 100 rooms.
     */
    private Object rooms(Req r) {
        Model m = st.model(r.num("modelId", 0));
        if (m == null) return notFound("房源");
        List<J> list = new ArrayList<>();
        for (int i = 0; i < m.rooms.size(); i++) {
            list.add(j("roomId", m.id * 100 + i + 1, "name", m.rooms.get(i), "modelId", m.id));
        }
        return j("resultList", list);
    }

    private Object roomStatus(Req r) {
        int roomId = r.num("roomId", 0);
        Model m = st.model(roomId / 100);
        // The house must exist and roomId % 100 must fall within 1..rooms.size(). For example, 700
        // or 709 on a three-room house gives 404.
        if (m == null || roomId % 100 < 1 || roomId % 100 > m.rooms.size()) return notFound("房间");
        return calendar(r, m, roomId, 1, false, 1);
    }

    private Object priceData(Req r) {
        Model m = st.model(r.num("modelId", 0));
        if (m == null) return notFound("房源");
        // flag=6 asks for six months in the rentable/not form. orderFlag=1 makes a day rentable
        // only when at least surplusCount units (minimum 1) are free; otherwise one free unit is
        // enough.
        boolean six = r.num("flag", 0) == 6;
        int need = r.num("orderFlag", 0) == 1 ? Math.max(1, r.num("surplusCount", 1)) : 1;
        return calendar(r, m, 0, six ? 6 : 1, six, need);
    }

    /**
     * Month grids starting at year/month, padded to whole weeks (Sunday first) with cells of the
     * months around (thismonth 1). With `six` (flag=6) status is 1 rentable / 0 not; otherwise
     * rentOut 1 + status -1 marks a closed day and rentOut 1 + status 1 a day with bookings.
     */
    private J calendar(Req r, Model m, int roomId, int months, boolean six, int need) {
        // The month is clamped to 1..12, and year and month default to today's.
        LocalDate today = st.today();
        YearMonth first = YearMonth.of(r.num("year", today.getYear()), Math.min(12, Math.max(1, r.num("month", today.getMonthValue()))));
        List<J> itemlist = new ArrayList<>();
        for (int k = 0; k < months; k++) {
            YearMonth ym = first.plusMonths(k);
            List<J> cells = new ArrayList<>();
            // Steps back to the Sunday on or before the 1st. getDayOfWeek runs 1 (Monday) to 7
            // (Sunday), so % 7 gives 0 for Sunday. A month starting on a Wednesday (3) therefore
            // begins 3 days earlier.
            LocalDate d = ym.atDay(1).minusDays(ym.atDay(1).getDayOfWeek().getValue() % 7);
            // Stops only once the month's last day is passed and the last row holds 7 cells. A
            // month gets 28 to 42 cells.
            while (cells.size() % 7 != 0 || !d.isAfter(ym.atEndOfMonth())) {
                J c = j("date", d.toString(), "day", d.getDayOfMonth(), "week", d.getDayOfWeek().getValue() % 7);
                // Cells from the neighbouring months are padding with blank or zero values only.
                if (!YearMonth.from(d).equals(ym)) {
                    c.p("thismonth", 1).p("dateFlag", "").p("prices", "").p("surplus", "").p("status", 0)
                            .p("rent", 0).p("rentOut", 0).p("rentoutCount", 0);
                } else {
                    boolean open = st.rentable(m, d);
                    int booked = st.booked(m, d), free = st.free(m, d), status, rentOut;
                    if (roomId > 0) {
                        // In a single room's calendar, rentOut is 1 when st.roomStatus gives 1 or
                        // 2.
                        status = st.roomStatus(m, roomId, d);
                        rentOut = status == 1 || status == 2 ? 1 : 0;
                    } else if (six) {
                        // A day counts as rentable only if it is open and has at least need units
                        // free. With need 2 and one free unit it shows as 0.
                        status = open && free >= need ? 1 : 0;
                        rentOut = booked > 0 ? 1 : 0;
                    } else {
                        status = open ? 1 : -1;
                        rentOut = !open || booked > 0 ? 1 : 0;
                    }
                    // Today counts as after. prices and surplus are sent as strings.
                    c.p("thismonth", 0).p("dateFlag", d.isBefore(today) ? "before" : "after")
                            .p("prices", String.valueOf(st.priceOn(m, d))).p("surplus", String.valueOf(free))
                            .p("status", status).p("rent", open ? 1 : 0).p("rentOut", rentOut).p("rentoutCount", booked);
                }
                cells.add(c);
                d = d.plusDays(1);
            }
            itemlist.add(j("year", ym.getYear(), "month", ym.getMonthValue(), "item", cells));
        }
        // frontFlag is 1 only when the first month shown lies after the current month.
        return j("flag", 1, "frontFlag", first.isAfter(YearMonth.from(today)) ? 1 : 0, "itemlist", itemlist);
    }

    /**
     * type 0 edits the house-wide settings: base price, weekend price choice, deposit and isBill.
     * Any other type edits each day of a date range.
     */
    private Object setPrice(Req r) {
        Model m = st.model(r.id);
        if (m == null) return fail("房源不存在");
        if (m.ownerId != r.num("userId", 0)) return fail("无权修改该房源");
        boolean hasPrice = !r.str("price").isEmpty();
        // hasPrice tells a missing price from a bad one. A price that is sent but not a positive
        // number is refused, while a missing one is allowed outside type 0.
        int price = r.num("price", 0);
        if (hasPrice && price <= 0) return fail("请输入正确的价格");
        if (r.num("type", 1) == 0) {
            int otherPriceDate = r.num("otherPriceDate", 0);
            if (!hasPrice) return fail("请输入日价");
            // otherPriceDate indexes st.otherPriceDays, and 0 means none, which also resets
            // otherPrice to 0.
            if (otherPriceDate < 0 || otherPriceDate >= st.otherPriceDays.size()) return fail("周末特价日期不正确");
            if (otherPriceDate > 0 && r.num("otherPrice", 0) <= 0) return fail("请输入周末特价价格");
            m.price = price;
            m.otherPriceDate = otherPriceDate;
            m.otherPrice = otherPriceDate > 0 ? r.num("otherPrice", 0) : 0;
            // The deposit changes only when sent, and negative values become 0.
            if (r.has("foregift")) m.foregift = Math.max(0, r.num("foregift", 0));
            m.isBill = r.num("isBill", m.isBill);
            return ok("修改成功");
        }
        LocalDate start = date(r.str("startDate")), end = date(r.str("endDate"));
        if (start == null || end == null) return fail("请选择日期");
        if (end.isBefore(start)) return fail("结束日期不能早于开始日期");
        if (start.isBefore(st.today())) return fail("不能修改今天以前的日期");
        boolean hasUnits = r.str("surplusCount").matches("\\d+");
        // The range is inclusive and may be one day; missing day entries are created. An absent
        // status opens the days, and any value other than 1 closes them. With surplusCount 2 sent
        // and 3 units already booked, the day stores 5 units. The unit total changes only when
        // surplusCount is all digits.
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            Day day = m.days.computeIfAbsent(d.toString(), k -> new Day());
            day.status = r.num("status", 1) == 1 ? 1 : 0;
            if (hasPrice) day.price = price;
            // the landlord gives the units still free; bookings already made keep theirs
            if (hasUnits) day.units = r.num("surplusCount", 0) + st.booked(m, d);
        }
        return ok("修改成功");
    }

    private Object otherPriceData(Req r) {
        Model m = st.model(r.id);
        // An unknown house answers with otherPrice null rather than a failure.
        if (m == null) return j("otherPrice", null);
        return j("otherPrice", j("price", m.price, "otherPrice", m.otherPrice, "otherPriceDate", m.otherPriceDate,
                "foregift", m.foregift, "isBill", m.isBill));
    }

    /**
     * Only content is required. The five fields are stored as r.str returns them, plus createTime,
     * in a LinkedHashMap that keeps this key order.
     */
    private Object feedback(Req r) {
        if (r.str("content").isEmpty()) return fail("请输入反馈内容");
        Map<String, String> entry = new LinkedHashMap<>();
        for (String key : new String[]{"content", "information", "phone", "type", "systype"}) entry.put(key, r.str(key));
        entry.put("createTime", st.now());
        st.feedback.add(entry);
        return ok("感谢您的反馈");
    }
}
