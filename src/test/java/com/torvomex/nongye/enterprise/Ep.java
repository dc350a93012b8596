package com.torvomex.nongye.enterprise;

import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.server.StandInServer;

import java.util.Map;

/** Shared steps of the enterprise tests: a logged-in company user. */
final class Ep {
    private Ep() {
    }

    /** A company account on the stand-in, logged in as LoginActivity stores it. */
    static Map<String, Object> loggedIn(StandInServer server) {
        // This name is what the staff form's company chooser is expected to show.
        return ServerTest.loggedIn(server, "phone", "13500000001", "name", "绿源农产品有限公司", "usertype", "3");
    }
}
