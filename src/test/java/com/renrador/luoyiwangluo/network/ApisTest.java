/*
 * Runs the app's Retrofit Apis and its OSS upload path against a local TradeServer under
 * Robolectric. setUp starts the server, writes the Robolectric application into LywlApplication's
 * static context and into the preference helper, and only then asks RetrofitManager for the Apis
 * service; tearDown stops the server. Calls on Apis return LiveData, which await turns into a
 * plain value by pumping the main looper. The upload test waits on a latch for UploaderManager's
 * callback, then reads the object back through RetrofitDownloadManager with Range headers.
 */
package com.renrador.luoyiwangluo.network;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.google.gson.JsonObject;
import com.renrador.encryption.MD5Utils;
import com.renrador.generalutils.LywlSpOperator;
import com.renrador.luoyiwangluo.application.LywlApplication;
import com.renrador.luoyiwangluo.dataBeans.Entity1203;
import com.renrador.network.commonRetrofit.APIResponse;
import com.renrador.network.commonRetrofit.RetrofitManager;
import com.renrador.network.ossDownloader.RetrofitDownloadManager;
import com.renrador.network.uploader.UploadSourceType;
import com.renrador.network.uploader.UploaderManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import retrofit2.Response;
import stubserver.TradeServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's Apis against the server stand-in on the manifest's server_base_url (port 18080):
 * password login, a refused password, and an upload read back with HTTP Range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApisTest {
    private Application app;
    private Apis apis;

    @Before
    public void setUp() throws Exception {
        // The server starts before anything is built and stops in tearDown, so each test gets a
        // new server on the same port; the 404 test stops it early and tearDown then stops it a
        // second time.
        TradeServer.start(18080);
        app = RuntimeEnvironment.getApplication();
        // What LywlApplication.onCreate sets up for BaseRequestJson, without the SDKs it starts.
        Field context = LywlApplication.class.getDeclaredField("appContext");
        // Passing null as the target of set() works only because appContext is static;
        // setAccessible lets the write through even if the field is not public.
        context.setAccessible(true);
        context.set(null, app);
        // The preference helper gets the same application before login() builds its first
        // BaseRequestJson.
        LywlSpOperator.Companion.getInstance().setContext(app);
        apis = RetrofitManager.Companion.getInstance().getService(Apis.class);
    }

    @After
    public void tearDown() {
        TradeServer.stop();
    }

    /**
     * Polls for up to 15 s. Each round runs the main looper so that posted LiveData values reach
     * the observer, then sleeps 20 ms to give network threads time. It returns as soon as a
     * non-null value has arrived, or null when time runs out.
     */
    private static <T> T await(LiveData<T> live) throws InterruptedException {
        // A one-element array, because the lambda can only capture effectively final locals but
        // still has to hand a value back.
        Object[] got = new Object[1];
        live.observeForever(value -> got[0] = value);
        long end = System.currentTimeMillis() + 15000;
        while (got[0] == null && System.currentTimeMillis() < end) {
            // Robolectric does not run the main looper by itself here; idle() runs whatever has
            // been posted to it so far.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        @SuppressWarnings("unchecked") T value = (T) got[0];
        return value;
    }

    /**
     * Builds a trade-code 1203 request. Its data carries the mobile, the MD5 of the password
     * rather than the plain text, the request's own school code and txim set to 1. It then blocks
     * until the LiveData answers.
     */
    private APIResponse<Entity1203> login(String mobile, String password) throws InterruptedException {
        BaseRequestJson request = new BaseRequestJson();
        request.setTradeCode("1203");
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        data.addProperty("password", MD5Utils.encrypt(password));
        // The school code is read back from the request, so the data object and the envelope carry
        // the same value.
        data.addProperty("schoolCode", request.getSchoolCode());
        data.addProperty("txim", 1);
        request.setData(data);
        return await(apis.login(request));
    }

    @Test
    public void loginSucceedsAndWrongPasswordIsRefused() throws Exception {
        // The server is expected to know this mobile with password 123456 and to report school
        // 10000226 for it.
        APIResponse<Entity1203> ok = login("13800000000", "123456");
        assertEquals(0, ok.getCode());
        assertEquals("13800000000", ok.getData().getUser().getMobile());
        assertEquals("10000226", ok.getData().getSchool().getCode());

        // Same mobile with another password: a non-zero code, the server's refusal message and no
        // data.
        APIResponse<Entity1203> refused = login("13800000000", "654321");
        assertNotEquals(0, refused.getCode());
        assertEquals("密码错误", refused.getMessage());
        assertNull(refused.getData());
    }

    @Test
    public void unreachableServerReachesObserversAsCode404() throws Exception {
        // With the server down before the call, the connection fails. The test expects that
        // failure to reach observers as an APIResponse with code 404 and null data, not as a null
        // value or an exception.
        TradeServer.stop();
        APIResponse<Entity1203> failed = login("13800000000", "123456");
        assertEquals(404, failed.getCode());
        assertNull(failed.getData());
    }

    @Test
    public void uploadedFileDownloadsByteForByte() throws Exception {
        // The uploader is built with a directory under filesDir before createTask is called.
        UploaderManager.Companion.getInstance().OSSBuilder(app, app.getFilesDir().getAbsolutePath() + "/oss_record");
        // 300 × 1024 + 17 = 307,217 bytes. The size is not a multiple of 1024, so a lost or extra
        // tail would show in the Content-Range total below.
        byte[] bytes = new byte[300 * 1024 + 17];
        // The fixed seed 7 gives the same content on every run.
        new Random(7).nextBytes(bytes);
        File file = new File(app.getFilesDir(), "picture.jpg");
        Files.write(file.toPath(), bytes);

        CountDownLatch done = new CountDownLatch(1);
        String[] result = new String[2];
        // The assertion below expects the object key to begin with the first two arguments and the
        // source type as path parts, 10000226/101/image/. The progress callback is left empty.
        UploaderManager.Companion.getInstance().createTask("10000226", 101L, UploadSourceType.IMAGE,
                file.getAbsolutePath(), false, (request, current, total) -> { },
                new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                    @Override
                    public void onSuccess(ResumableUploadRequest request, ResumableUploadResult r) {
                        result[0] = r.getLocation();
                        result[1] = r.getObjectKey();
                        done.countDown();
                    }

                    @Override
                    public void onFailure(ResumableUploadRequest request, ClientException c, ServiceException s) {
                        // On failure the slots stay null, so the startsWith check fails instead of
                        // the test hanging.
                        done.countDown();
                    }
                });
        // The boolean from await is not checked; on a timeout result[1] is null and the next
        // assertion fails.
        done.await(30, TimeUnit.SECONDS);
        String url = result[0];
        assertTrue(result[1] != null && result[1].startsWith("10000226/101/image/"));

        // A one-byte range, 0-0, should answer 206 Partial Content with Content-Range "bytes
        // 0-0/307217", which gives the total size without fetching the body.
        Response<ResponseBody> size = RetrofitDownloadManager.Companion.getInstance()
                .getFileDownloadService(DownloadApi.class, url, "bytes=0-0").download("bytes=0-0", url).execute();
        assertEquals(206, size.code());
        assertEquals("bytes 0-0/" + bytes.length, size.headers().get("Content-Range"));
        // OkHttp keeps the connection tied up until the response body is closed.
        size.body().close();

        Response<ResponseBody> all = RetrofitDownloadManager.Companion.getInstance()
                .getFileDownloadService(DownloadApi.class, url, "bytes=0-").download("bytes=0-", url).execute();
        assertEquals(206, all.code());
        assertArrayEquals(bytes, all.body().bytes());
    }
}
