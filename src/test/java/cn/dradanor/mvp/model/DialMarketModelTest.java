/*
 * Checks that DialMarketModel.getMyDialList sends each of three outcomes of its server request to
 * a different OnLoadDataListener callback, using the local web server that ServerAndWatch starts
 * before each test and WebServer stops after it. The listener appends one entry per callback to
 * heard, so after each request the test waits for heard to grow by one and inspects the newest
 * entry. The failure case stops the server partway through, so it has to come last.
 */
package cn.dradanor.mvp.model;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;
import cn.dradanor.ServerAndWatch;
import cn.dradanor.listener.OnLoadDataListener;
import cn.dradanor.network.config.BaseEntity;
import cn.k6_wrist_android.App;
import webserver.WebServer;

@RunWith(RobolectricTestRunner.class)
public class DialMarketModelTest {
    /**
     * Holds the callbacks in arrival order: the payload given to onSuccess, or a marker string for
     * each of the two error callbacks; its size is what each await polls.
     */
    private final List<Object> heard = new ArrayList<>();
    private final OnLoadDataListener<Object> listener = new OnLoadDataListener<Object>() {
        public void onSuccess(Object o) { heard.add(o); }
        public void onCodeError(BaseEntity<Object> t) { heard.add("code error"); }
        public void onFailure() { heard.add("failure"); }
    };

    @Before
    public void setUp() throws Exception {
        ServerAndWatch.start();
    }

    @After
    public void tearDown() {
        WebServer.stop();
    }

    /** GeneralObserver splits the answers: data, the server's error code (its message shown), no answer. */
    @Test
    public void theGeneralObserverTellsDataFromCodeErrorsAndFailures() throws Exception {
        DialMarketModel model = new DialMarketModel(App.getInstance());
        model.getMyDialList(App.getInstance(), new K6_DevInfoStruct(18, ""), listener);
        // The answer arrives asynchronously, so the test polls; with 18 as the first struct
        // argument the server answers with a four-item list.
        ServerAndWatch.await(() -> heard.size() == 1);
        assertEquals(4, ((List<?>) heard.get(0)).size());

        // With 99 the server answers with an error code rather than data, and the model shows that
        // error's message, "not found", as a toast.
        model.getMyDialList(App.getInstance(), new K6_DevInfoStruct(99, ""), listener);
        ServerAndWatch.await(() -> heard.size() == 2);
        assertEquals("code error", heard.get(1));
        assertEquals("not found", ShadowToast.getTextOfLatestToast());

        // With no server listening the next request gets no answer at all and reaches onFailure;
        // tearDown then calls stop a second time.
        WebServer.stop();
        model.getMyDialList(App.getInstance(), new K6_DevInfoStruct(18, ""), listener);
        ServerAndWatch.await(() -> heard.size() == 3);
        assertEquals("failure", heard.get(2));
    }
}
