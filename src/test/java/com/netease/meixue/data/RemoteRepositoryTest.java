/*
 * Integration tests of the data layer against ApiStubServer. Before each test the server is
 * started and a Retrofit MeixueApi is built with Gson conversion and RxJava Observables. The tests
 * then drive repositories, a tag content request and BaseRemote.checkResult, blocking on each
 * Observable for its single value. The last test skips the server: it gives RepoCommentsRequest
 * dynamic proxies for RepoService and CommentService, so each answer or failure is chosen per
 * method call.
 */
package com.netease.meixue.data;

import com.google.gson.JsonElement;
import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.mapper.TagEntityDataMapper_Factory;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.NosImageInfo;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.goods.GoodsProduct;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.data.query.TagContentRequest;
import com.netease.meixue.data.remote.BaseRemote;
import com.netease.meixue.data.repository.GoodsRepositoryImpl;
import com.netease.meixue.data.repository.TagRepository;
import com.netease.meixue.data.rx.repo.RepoCommentsRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import apistub.ApiStubServer;
import rx.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Repository calls against the API stand-in: paging and the mapping of error answers to
 * ApiException.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryTest {

    /**
     * Rebuilt before every test against the base URL that ApiStubServer.start returns.
     */
    private MeixueApi api;

    @Before
    public void startServer() {
        api = new Retrofit.Builder()
                .baseUrl(ApiStubServer.start())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MeixueApi.class);
    }

    @After
    public void stopServer() {
        // Runs after every test, so the server is stopped even when an assertion fails.
        ApiStubServer.stop();
    }

    @Test
    public void goodsPagesFollowOffsetAndLimit() {
        GoodsRepositoryImpl repository = new GoodsRepositoryImpl(api);

        // As GoodsPresenter asks: limit, then offset.
        Pagination<GoodsProduct> first = repository.getGoodsProducts(1, 0).toBlocking().single();
        // Together the two pages imply the stub holds exactly two goods products. Offset 0 gives
        // one with hasNext true, and offset 1 gives the second with hasNext false.
        assertEquals(1, first.list.size());
        assertTrue(first.hasNext);

        Pagination<GoodsProduct> last = repository.getGoodsProducts(1, 1).toBlocking().single();
        assertEquals(1, last.list.size());
        assertFalse(last.hasNext);
    }

    @Test
    public void tagNotesTabAsksForNotesOfTheTag() {
        // TagRepository gets the API and a mapper from the generated TagEntityDataMapper_Factory,
        // so no injection graph is needed.
        TagContentRequest request = new TagContentRequest(null, null,
                new TagRepository(api, TagEntityDataMapper_Factory.newTagEntityDataMapper()));
        // Set as the tag page's notes tab sets it: tag id, page size, then resType 2 (notes).
        TagContent content = request.setKeyword("3001").setPage(1).setLimit(2)
                .createObservable().toBlocking().single();
        // For tag 3001 the stub returns one item with hasNext true. Each item's resType is
        // checked, so an item of any other type fails the test.
        assertEquals(1, content.list.size());
        assertTrue(content.hasNext);
        for (JsonElement item : content.list) {
            assertEquals(2, item.getAsJsonObject().get("resType").getAsInt());
        }
    }

    @Test
    public void errorAnswerBecomesApiException() {
        GoodsRepositoryImpl repository = new GoodsRepositoryImpl(api);
        try {
            // Reminders need a signed-in user; the stand-in answers 311 (the app's "log in first").
            repository.getTextById(9601L).toBlocking().single();
            fail("expected ApiException");
        } catch (ApiException e) {
            assertEquals(311, e.code);
        }
    }

    @Test
    public void checkResultRules() {
        // An empty anonymous subclass is enough to reach checkResult.
        BaseRemote remote = new BaseRemote() {
        };
        // Code 200 with a null result: the two-argument form with false is expected to accept it.
        // The one-argument form treats the result as required and throws with the answer's code,
        // 200.
        ResultEntity<String> missing = new ResultEntity<>();
        missing.code = 200;
        remote.checkResult(missing, false);
        try {
            remote.checkResult(missing);
            fail("a required result is missing");
        } catch (ApiException e) {
            assertEquals(200, e.code);
        }
        // Code 403 throws even though a result is present and the flag is false. The exception
        // carries the code, and the server's message becomes its message.
        ResultEntity<String> refused = new ResultEntity<>();
        refused.code = 403;
        refused.message = "denied";
        refused.result = "x";
        try {
            remote.checkResult(refused, false);
            fail("code 403 must throw");
        } catch (ApiException e) {
            assertEquals(403, e.code);
            assertEquals("denied", e.getMessage());
        }
    }

    @Test
    public void repoLoadsWhenImageLookupsRepeatOrFail() {
        final Repo repo = new Repo();
        ImageMedia twice = new ImageMedia();
        twice.url = "http://img.nosdn.127.net/a.jpg";
        ImageMedia unreachable = new ImageMedia();
        unreachable.url = "http://img.nosdn.127.net/b.jpg";
        // The same ImageMedia is listed twice, and a third item's size lookup fails. The repo must
        // still load in both cases.
        repo.setContents(Arrays.<Media>asList(twice, twice, unreachable));
        // The repo as getRepo gives it; the size lookup answers for a.jpg and fails for b.jpg.
        RepoService repos = (RepoService) Proxy.newProxyInstance(RepoService.class.getClassLoader(),
                new Class<?>[]{RepoService.class}, (proxy, method, args) -> {
                    // getRepo gets the prepared repo. Every other RepoService method is treated as
                    // the image size lookup, keyed on its first argument. The unreachable URL gets
                    // an IOException, and any other URL gets 300 by 900.
                    if (method.getName().equals("getRepo")) {
                        return Observable.just(repo);
                    }
                    if (args[0].equals(unreachable.url)) {
                        return Observable.error(new IOException("unreachable"));
                    }
                    NosImageInfo info = new NosImageInfo();
                    info.url = (String) args[0];
                    info.width = 300;
                    info.height = 900;
                    return Observable.just(info);
                });
        CommentService comments = (CommentService) Proxy.newProxyInstance(CommentService.class.getClassLoader(),
                new Class<?>[]{CommentService.class}, (proxy, method, args) -> Observable.error(new IOException()));

        Repo loaded = (Repo) new RepoCommentsRequest("6001", repos, comments, null, null)
                .createObservable().toBlocking().single();
        // The first item takes its height (900) from the lookup. The failed lookup leaves
        // unreachable's height at its default 0 instead of failing the whole load.
        assertEquals(900, ((ImageMedia) loaded.getContents().get(0)).height);
        assertEquals(0, unreachable.height);
    }
}
