package com.privavel.qxehome.app.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.LocalDate;

import stub.server.Server;
import stub.server.State;

/** Puts a tenant order into the stand-in's state, as a booking the landlord has dealt with would leave it. */
public final class Orders {
    private Orders() {
    }

    /** Clicks a view of the screen and returns the activity it starts (or null). The looper runs after the
     *  click: ButterKnife's listeners take no further click until it has. */
    public static Intent click(Activity a, View v) {
        shadowOf(a).clearNextStartedActivities();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    public static Intent click(Activity a, int id) {
        return click(a, a.findViewById(id));
    }

    /** The seeded tenant's stay of two nights in house 1, starting `from` days after today. */
    public static State.Order add(Server server, int status, int from) {
        synchronized (server) {
            State st = server.state();
            State.Model m = st.model(1);
            State.Order o = new State.Order();
            o.id = st.newId();
            o.userId = 1;
            o.modelId = m.id;
            o.ownerId = m.ownerId;
            LocalDate in = st.today().plusDays(from);
            o.checkin = in.toString();
            o.checkout = in.plusDays(2).toString();
            o.nights = st.nights(m, in, in.plusDays(2));
            State.Resident c = new State.Resident();
            c.id = 1;
            c.userId = 1;
            c.nickName = "周明";
            c.insuranceStatus = 1;
            o.customers.add(c);
            o.persons = 1;
            o.contactName = "周明";
            o.contactPhone = "13800000001";
            o.contactEmail = "zm@example.com";
            o.total = o.roomTotal();
            o.status = status;
            o.acceptedAt = System.currentTimeMillis();
            o.createTime = st.now();
            o.orderNum = "T" + o.id;
            st.orders.add(o);
            return o;
        }
    }
}
