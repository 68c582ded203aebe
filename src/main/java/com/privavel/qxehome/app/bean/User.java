/*
 * Plain holder for a user profile, with paired getters and setters and no logic. Each choice field
 * keeps its display text beside a numeric id. Province and city appear twice, once for the current
 * location and once for the home town. Values are stored as given, so no setter checks that a text
 * matches its id or that birthday agrees with age.
 */
package com.privavel.qxehome.app.bean;

/**
 * 用户资料（Account/getuserinfoById 的返回）。gender、bloodType、horoscope、degrees 为显示文字，
 * 对应的 *Id 为选项序号（从1开始）；未设置的文字项为 "未设置"
 */
public class User {

    /**
     * id and roleId are ints, so a fresh object reports 0 for both until something sets them.
     */
    private int id;
    private int roleId;
    /**
     * createTime and birthday are plain strings. Nothing here parses them or checks their format.
     */
    private String createTime;
    private String nickName;
    private String name;
    private String phoneNumber;
    private String photo;
    private String password;
    private String email;
    private String gender;
    /**
     * genderId, like the other choice ids, is 0 on a fresh object. Nothing here keeps it in step
     * with its text field.
     */
    private int genderId;
    /**
     * age is the only field without a setter, so it stays 0 unless it is filled in some way other
     * than through this class's methods.
     */
    private int age;
    private String birthday;
    /**
     * The current province and city ids and names are set independently, so a new provinceId does
     * not clear cityId or cityName.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    /**
     * The home-town pair is separate from the current province and city above, and the two pairs
     * may differ.
     */
    private int homeTownProvinceId;
    private String homeTownProvinceName;
    private int homeTownCityId;
    private String homeTownCityName;
    private String bloodType;
    private int bloodTypeId;
    private String horoscope;
    private int horoscopeId;
    private String job;
    private String degrees;
    private int degreesId;
    /**
     * Stored as an int, not a boolean, and this class gives its values no meaning.
     */
    private int isRealNameAuth;

    public void setId(int id) {
        this.id = id;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderId(int genderId) {
        this.genderId = genderId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setHomeTownProvinceId(int homeTownProvinceId) {
        this.homeTownProvinceId = homeTownProvinceId;
    }

    public void setHomeTownProvinceName(String homeTownProvinceName) {
        this.homeTownProvinceName = homeTownProvinceName;
    }

    public void setHomeTownCityId(int homeTownCityId) {
        this.homeTownCityId = homeTownCityId;
    }

    public void setHomeTownCityName(String homeTownCityName) {
        this.homeTownCityName = homeTownCityName;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setBloodTypeId(int bloodTypeId) {
        this.bloodTypeId = bloodTypeId;
    }

    public void setHoroscope(String horoscope) {
        this.horoscope = horoscope;
    }

    public void setHoroscopeId(int horoscopeId) {
        this.horoscopeId = horoscopeId;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setDegrees(String degrees) {
        this.degrees = degrees;
    }

    public void setDegreesId(int degreesId) {
        this.degreesId = degreesId;
    }

    public void setIsRealNameAuth(int isRealNameAuth) {
        this.isRealNameAuth = isRealNameAuth;
    }

    public int getId() {
        return id;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPassword() {
        return password;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public int getGenderId() {
        return genderId;
    }

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getHomeTownProvinceId() {
        return homeTownProvinceId;
    }

    public String getHomeTownProvinceName() {
        return homeTownProvinceName;
    }

    public int getHomeTownCityId() {
        return homeTownCityId;
    }

    public String getHomeTownCityName() {
        return homeTownCityName;
    }

    public String getBloodType() {
        return bloodType;
    }

    public int getBloodTypeId() {
        return bloodTypeId;
    }

    public String getHoroscope() {
        return horoscope;
    }

    public int getHoroscopeId() {
        return horoscopeId;
    }

    public String getJob() {
        return job;
    }

    public String getDegrees() {
        return degrees;
    }

    public int getDegreesId() {
        return degreesId;
    }

    public int getIsRealNameAuth() {
        return isRealNameAuth;
    }
}
