/*
 * Declares a class in the landlord bean package with no fields or methods.
 */
package com.privavel.qxehome.app.bean.tandlord;

public class OrderInfoLandlordBean {
}
