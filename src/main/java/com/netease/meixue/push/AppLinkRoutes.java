/*
 * Builds the app's deep-link table: once initialization completes, onInitialized registers rules
 * with PushRouter. Each RouteRule (key, optional scheme, host, path or path pattern, query names)
 * is paired with a PushRoute whose buildIntent turns the matched pathParams and queryParams into
 * an Intent for one screen, or returns null when a needed parameter is absent. The web-address
 * rules share one defaultRoute. It rewrites the path into an app-scheme URI and looks that up
 * again through PushRouter.findRoute, opening the native screen only for a route with newTask set.
 * PushNotifier resolves push URLs against these rules and falls back to DUMMY_ROUTE when none
 * matches.
 */
package com.netease.meixue.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.activity.AnswerDetailsActivity;
import com.netease.meixue.model.SkuNoteModel;
import com.netease.meixue.model.product.ProductSummaryModel;
import com.netease.meixue.model.push.PushContent;
import com.netease.meixue.view.activity.AboutMeActivity;
import com.netease.meixue.view.activity.AccountSettingActivity;
import com.netease.meixue.view.activity.AllCommentsActivity;
import com.netease.meixue.view.activity.AllQuestionsActivity;
import com.netease.meixue.view.activity.BrandDetailsActivity;
import com.netease.meixue.view.activity.DynamicDetailActivity;
import com.netease.meixue.view.activity.EditNoteActivity;
import com.netease.meixue.view.activity.FeedbackOrderActivity;
import com.netease.meixue.view.activity.LoginChooseActivity;
import com.netease.meixue.view.activity.NoteDetailsActivity;
import com.netease.meixue.view.activity.NotificationSettingActivity;
import com.netease.meixue.view.activity.ProductActivity;
import com.netease.meixue.view.activity.QuestionDetailActivity;
import com.netease.meixue.view.activity.RecommendFollowActivity;
import com.netease.meixue.view.activity.RepoDetailsActivity;
import com.netease.meixue.view.activity.SettingActivity;
import com.netease.meixue.view.activity.TagActivity;
import com.netease.meixue.view.activity.TrialAddressActivity;
import com.netease.meixue.view.activity.UserHomeActivity;
import com.netease.meixue.view.activity.VideoDetailsActivity;
import com.netease.meixue.view.activity.WeChatQRCodeActivity;
import com.netease.meixue.web.SimpleWebActivity;

public class AppLinkRoutes implements InitCallback {

    /**
     * Fallback that PushNotifier.handleOpen opens when a push URL matches no rule; it only
     * launches WakeAppActivity, which finishes itself 600 ms after resuming, so the app is brought
     * up without showing a particular screen.
     */
    public static final PushRoute DUMMY_ROUTE = new PushRoute("dummy", 0) {
        @Override
        public Intent buildIntent(Context base) {
            return new Intent(base, WakeAppActivity.class);
        }
    };


    /**
     * These routes exist in PushRouter only after this runs, so it must come before any lookup
     * that expects them.
     */
    @Override
    public void onInitialized() {

        // Feed entry rule: the first path parameter is the entry id and the src query value is
        // forwarded as the source, with null for the last createIntent argument.
        PushRouter.register(
                RouteRule.create().key(DynamicDetailActivity.class.getName())
                        .host("activity").pathPattern("/(\\w+)").addQueryParam("src", "src"),
                new PushRoute(7) {
                    @Override
                    public Intent buildIntent(Context base) {
                        // Every id-based builder below has this shape: it reads only the first
                        // path parameter and returns null instead of an Intent when none was
                        // captured, for example for a bare host with no path.
                        if (pathParams != null && pathParams.size() > 0) {
                            return DynamicDetailActivity.createIntent(base, pathParams.get(0), queryParams.get("src"), null);
                        }
                        return null;
                    }
                });

        PushRouter.register(RouteRule.create().key(BrandDetailsActivity.class.getName())
                        .host("brand").pathPattern("/(\\w+)").addQueryParam("src", "src"),
                new PushRoute(5, true) {
                    @Override
                    public Intent buildIntent(Context base) {
                        if (pathParams != null && pathParams.size() > 0) {
                            return BrandDetailsActivity.createIntent(base, pathParams.get(0), queryParams.get("src"));
                        }
                        return null;
                    }
                });

        PushRouter.register(RouteRule.create().key(UserHomeActivity.class.getName())
                        .host("user").pathPattern("/(\\w+)").addQueryParam("src", "src"),
                new PushRoute(1) {
                    @Override
                    public Intent buildIntent(Context base) {
                        if (pathParams != null && pathParams.size() > 0) {
                            return UserHomeActivity.newIntentWithSource(base, pathParams.get(0), queryParams.get("src"));
                        }
                        return null;
                    }
                });

        // Registers src, skuId and scrollsToRecord as query names; the builder below reads only
        // skuId and scrollsToRecord.
        PushRouter.register(RouteRule.create().key(ProductActivity.class.getName())
                        .host("product").pathPattern("/(\\w+)").addQueryParam("src", "src").addQueryParam("skuId", "skuId").addQueryParam("scrollsToRecord", "scrollsToRecord"),
                new PushRoute(4, true) {
                    @Override
                    public Intent buildIntent(Context base) {
                        if (pathParams != null && pathParams.size() > 0) {
                            // scrollToRecord is true only for the exact value "1":
                            // scrollsToRecord=1 gives true, while "true", "01" or a missing key
                            // give false.
                            boolean scrollToRecord = queryParams.containsKey("scrollsToRecord") &&
                                TextUtils.equals(queryParams.get("scrollsToRecord"), "1");
                            return ProductActivity.newIntent(base, pathParams.get(0), queryParams.get("skuId"), false,
                                scrollToRecord);
                        }
                        return null;
                    }
                });

        // One route object serves both the tagid and tag hosts, so both address forms open
        // TagActivity the same way and a change here affects both.
        PushRoute tagRoute = new PushRoute(6, true) {
            @Override
            public Intent buildIntent(Context base) {
                if (pathParams != null && pathParams.size() > 0) {
                    return TagActivity.createIntentWithSource(base, pathParams.get(0), queryParams.get("src"));
                }
                return null;
            }
        };

        PushRouter.register(RouteRule.create().key(TagActivity.class.getName())
                .host("tagid").pathPattern("/(\\w+)").addQueryParam("src", "src"), tagRoute);

        PushRouter.register(RouteRule.create().key(TagActivity.class.getName())
                .host("tag").pathPattern("/(\\w+)").addQueryParam("src", "src"), tagRoute);

        // The three me/setting rules use fixed paths rather than patterns, so /setting,
        // /setting/account and /setting/push_notification each reach their own screen and take no
        // parameters.
        PushRouter.register(RouteRule.create().key(SettingActivity.class.getName())
                        .host("me").path("/setting"),
                new PushRoute() {
                    @Override
                    public Intent buildIntent(Context base) {
                        return SettingActivity.newIntent(base);
                    }
                });

        PushRouter.register(RouteRule.create().key(AccountSettingActivity.class.getName())
                        .host("me").path("/setting/account"),
                new PushRoute() {
                    @Override
                    public Intent buildIntent(Context base) {
                        return AccountSettingActivity.createIntent(base);
                    }
                });

        PushRouter.register(RouteRule.create().key(NotificationSettingActivity.class.getName())
                        .host("me").path("/setting/push_notification"),
                new PushRoute() {
                    @Override
                    public Intent buildIntent(Context base) {
                        return NotificationSettingActivity.newIntent(base);
                    }
                });

        // ^/?$ matches only an empty path or a single slash, so the bare about host opens the
        // about screen while /wechat is left to the QR-code rule below.
        PushRouter.register(RouteRule.create().key(AboutMeActivity.class.getName())
                        .host("about").pathPattern("^/?$"),
                new PushRoute() {
                    @Override
                    public Intent buildIntent(Context base) {
                        return AboutMeActivity.createIntent(base);
                    }
                });

        PushRouter.register(RouteRule.create().key(WeChatQRCodeActivity.class.getName())
                        .host("about").path("/wechat"),
                new PushRoute() {
                    @Override
                    public Intent buildIntent(Context base) {
                        return new Intent(base, WeChatQRCodeActivity.class);
                    }
                });

        // This key is the same string PushNotifier.routePush compares with route.target: a push
        // aimed here notifies TabListeners and posts no notification while the app is in the
        // foreground.
        PushRouter.register(RouteRule.create().key("message.pages.key")
                        .host("me").path("/message").addQueryParam("tab", "tab"),
                new PushRoute() {
                    @Override
                    public Intent buildIntent(Context base) {
                        // Without any query parameter there is no tab to hand to
                        // PushRouter.messageIntent, so no Intent is built.
                        if (queryParams == null || queryParams.isEmpty()) {
                            return null;
                        }
                        return PushRouter.messageIntent(base, queryParams.get("tab"));
                    }
                });

        PushRouter.register(RouteRule.create().key(FeedbackOrderActivity.class.getName())
                        .host("service").path("/message").addQueryParam("orderId", "orderId"),
                new PushRoute() {
                    @Override
                    public Intent buildIntent(Context base) {
                        if (queryParams == null || queryParams.isEmpty()) {
                            return null;
                        }
                        return FeedbackOrderActivity.createIntent(base, queryParams.get("orderId"));
                    }
                });

        // Matches on host alone, with no path or query rule; the login chooser always opens with
        // null and false as its extra arguments.
        PushRouter.register(RouteRule.create().key(LoginChooseActivity.class.getName()).host("login"),
                new PushRoute(3) {
                    @Override
                    public Intent buildIntent(Context base) {
                        return LoginChooseActivity.newIntent(base, null, false);
                    }
                });

        PushRouter.register(RouteRule.create().key(RepoDetailsActivity.class.getName()).host("repo").pathPattern("/(\\w+)").addQueryParam("src", "src"),
                new PushRoute(3, true) {
                    @Override
                    public Intent buildIntent(Context base) {
                        if (pathParams != null && pathParams.size() > 0) {
                            return RepoDetailsActivity.newIntentWithSource(base, pathParams.get(0), queryParams.get("src"));
                        }
                        return null;
                    }
                });

        PushRouter.register(RouteRule.create().key(NoteDetailsActivity.class.getName()).host("record").pathPattern("/(\\w+)").addQueryParam("src", "src"),
                new PushRoute(2, true) {
                    @Override
                    public Intent buildIntent(Context base) {
                        if (pathParams != null && pathParams.size() > 0) {
                            return NoteDetailsActivity.createIntent(base, pathParams.get(0), queryParams.get("src"));
                        }
                        return null;
                    }
                });

        // Opens the page named by the url query value in SimpleWebActivity, forwarding src; the
        // check only requires that some query parameter is present.
        PushRouter.register(RouteRule.create().key(SimpleWebActivity.class.getName()).host("webview")
                        .addQueryParam("url", "url").addQueryParam("src", "src"),
                new PushRoute(11) {
                    @Override
                    public Intent buildIntent(Context base) {
                        if (queryParams == null || queryParams.size() <= 0) {
                            return null;
                        }
                        return SimpleWebActivity.createIntent(base, queryParams.get("url"), "", queryParams.get("src"));
                    }
                });

        // Unlike most id routes, no src query name is registered here, so only the path id reaches
        // RecommendFollowActivity.
        PushRouter.register(RouteRule.create().key(RecommendFollowActivity.class.getName()).host("userrecommend").pathPattern("/(\\w+)"),
                new PushRoute(8, true) {
                    @Override
                    public Intent buildIntent(Context base) {
                        if (pathParams != null && pathParams.size() > 0) {
                            return RecommendFollowActivity.buildIntent(base, pathParams.get(0));
                        }
                        return null;
                    }
                });

        // The only capture group is the order id between /order/ and /addressEdit, so
        // /order/A12/addressEdit yields A12 as the first path parameter.
        PushRouter.register(RouteRule.create().key(TrialAddressActivity.class.getName()).host("trial")
                .pathPattern("/order/(\\w+)/addressEdit"), new PushRoute() {
            @Override
            public Intent buildIntent(Context base) {
                if (pathParams != null && pathParams.size() > 0) {
                    return TrialAddressActivity.createIntent(base, pathParams.get(0));
                }
                return null;
            }
        });

        // Limited to the https scheme on this host and path; the redirect query value is opened as
        // a web page with empty strings for the last two createIntent arguments.
        PushRouter.register(RouteRule.create().scheme("https").key("applink.3rd").host("site.example")
                .path("/applink/3rd").addQueryParam("redirect", "redirect"), new PushRoute() {

            @Override
            public Intent buildIntent(Context base) {
                if (queryParams != null && queryParams.size() > 0) {
                    return SimpleWebActivity.createIntent(base, queryParams.get("redirect"), "", "");
                }
                return null;
            }
        });

        // 网页链接：路径能对应到需要新任务的路由时直接打开，否则以网页打开
        PushRoute defaultRoute = new PushRoute(0) {
            // Shared by every web-address rule below, so it must work from whatever pathParams
            // those patterns captured.
            @Override
            public Intent buildIntent(Context base) {
                // The web fallback is built from this route's own url before any check, so both
                // the no-match and the not-new-task outcomes below can open the original address
                // as a page.
                PushRoute.WebPushRoute webRoute = new PushRoute.WebPushRoute(url);
                if (pathParams == null || pathParams.size() <= 0) {
                    return null;
                }
                StringBuilder nuri = new StringBuilder(12);
                nuri.append("nemeixue://");
                for (int i = 0; i < pathParams.size(); i++) {
                    nuri.append(pathParams.get(i)).append("/");
                }
                // A second lookup among all registered rules; a match is opened natively only when
                // its newTask flag is set, and either no match or a match without newTask opens
                // the original address as a web page.
                PushRoute route = PushRouter.findRoute(nuri.toString());
                if (route == null || !route.newTask) {
                    return webRoute.buildIntent(base);
                }
                return route.buildIntent(base);
            }
        };
        PushRouter.register(RouteRule.create().scheme("http").key("http.com.netease.meixue")
                .host("site.example").pathPattern("/applink/(.*)"), defaultRoute);

        PushRouter.register(RouteRule.create().scheme("https").key("https.com.netease.meixue")
                .host("site.example").pathPattern("/applink/(.*)"), defaultRoute);

        // ^\s*$|/(.*) accepts an empty or whitespace-only path as well as any path starting with a
        // slash. Only the second alternative has a group, and defaultRoute returns null when
        // pathParams is empty.
        PushRouter.register(RouteRule.create().scheme("http").key("http.mei.163.com")
                .host("site.example").pathPattern("^\\s*$|/(.*)"), defaultRoute);

        PushRouter.register(RouteRule.create().scheme("https").key("https.mei.163.com")
                .host("site.example").pathPattern("^\\s*$|/(.*)"), defaultRoute);

        // The same pattern and defaultRoute again, on the mobile host, for both schemes.
        PushRouter.register(RouteRule.create().scheme("http").key("http.m.com.netease.meixue")
                .host("mobile.site.example").pathPattern("^\\s*$|/(.*)"), defaultRoute);

        PushRouter.register(RouteRule.create().scheme("https").key("https.m.com.netease.meixue")
                .host("mobile.site.example").pathPattern("^\\s*$|/(.*)"), defaultRoute);

        PushRouter.register(RouteRule.create().key(VideoDetailsActivity.class.getName())
                        .host("video").pathPattern("/(\\w+)"),
                new PushRoute(20, true) {
                    @Override
                    public Intent buildIntent(Context base) {
                        if (pathParams != null && pathParams.size() > 0) {
                            return VideoDetailsActivity.createIntent(base, pathParams.get(0), null, null);
                        }
                        return null;
                    }
                });

        // A whole push travels as JSON in the message query value. Gson parses it into PushContent
        // and PushNotifier.openPush opens it right away with the application context, so this
        // builder acts by side effect and always returns null. Malformed JSON makes Gson throw
        // JsonSyntaxException out of buildIntent. A missing message makes fromJson return null,
        // which handleOpen treats as an empty URL.
        PushRouter.register(RouteRule.create().key("push.hw.message").host("hwpush")
                .addQueryParam("message", "message"), new PushRoute(0) {
            @Override
            public Intent buildIntent(Context base) {
                Intent intent = null;
                if (null != queryParams && queryParams.size() > 0) {
                    String message = queryParams.get("message");
                    Gson gson = new Gson();

                    PushContent pushContent = gson.fromJson(message, PushContent.class);
                    PushNotifier.openPush(AndroidApplication.me, pushContent);
                }
                return intent;
            }
        });

        PushRouter.register(RouteRule.create().key(QuestionDetailActivity.class.getSimpleName())
                        .host("question").pathPattern("/(\\w+)"),
                new PushRoute(30, true) {
                    @Override
                    public Intent buildIntent(Context base) {
                        if (pathParams != null && pathParams.size() > 0) {
                            return QuestionDetailActivity.buildIntent(base, pathParams.get(0));
                        }
                        return null;
                    }
                });

        // The answer id is the first path parameter; the remaining createIntent arguments are
        // fixed at 1 and three nulls.
        PushRouter.register(RouteRule.create().key(AnswerDetailsActivity.class.getSimpleName())
                        .host("answer").pathPattern("/(\\w+)"),
                new PushRoute(35, true) {
                    @Override
                    public Intent buildIntent(Context base) {
                        if (pathParams != null && pathParams.size() > 0) {
                            return AnswerDetailsActivity.createIntent(base, pathParams.get(0),
                                    1, null, null, null);
                        }
                        return null;
                    }
                });

        // Matches on host alone and always opens the full question list.
        PushRouter.register(RouteRule.create().key(AllQuestionsActivity.class.getSimpleName())
                        .host("questionList"),
                new PushRoute(0, true) {
                    @Override
                    public Intent buildIntent(Context base) {
                        return AllQuestionsActivity.newIntent(base);
                    }
                });

        // A non-empty id opens that existing note for editing. Otherwise a new note starts for
        // productId, with a SKU model only when skuId is non-empty and trialId forwarded as given.
        // For example, productId=p1&trialId=t9 gives product p1, a null sku and trial t9.
        // productId is not checked and may be null.
        PushRouter.register(RouteRule.create().key("trial.write.note").host("recordeditor")
                        .addQueryParam("id", "id").addQueryParam("productId", "productId").addQueryParam("skuId", "skuId")
                        .addQueryParam("trialId", "trialId"),
                new PushRoute() {
                    @Override
                    public Intent buildIntent(Context base) {
                        Intent intent = null;
                        if (queryParams != null && !queryParams.isEmpty()) {
                            if (!TextUtils.isEmpty(queryParams.get("id"))) {
                                intent = EditNoteActivity.createIntent(base, queryParams.get("id"));
                            } else {
                                String productId = queryParams.get("productId");
                                String skuId = queryParams.get("skuId");
                                String trialId = queryParams.get("trialId");

                                SkuNoteModel sku = null;
                                ProductSummaryModel product = new ProductSummaryModel();
                                product.setId(productId);
                                if (!TextUtils.isEmpty(skuId)) {
                                    sku = new SkuNoteModel();
                                    sku.setId(skuId);
                                }

                                intent = EditNoteActivity.createIntent(base, product, sku, trialId);
                            }
                        }
                        return intent;
                    }
                });

        // No key is set on this rule. It needs two path parameters, and the first is parsed as an
        // int: /3/abc gives 3 and abc, while a first segment that is not a decimal int, such as
        // x1, makes Integer.parseInt throw NumberFormatException out of buildIntent.
        PushRouter.register(
                RouteRule.create().host("comments").pathPattern("/(\\w+)/(\\w+)"),
                new PushRoute() {
                    @Override
                    public Intent buildIntent(Context base) {
                        return pathParams != null && pathParams.size() > 1
                                ? AllCommentsActivity.newIntent(
                                base,
                                Integer.parseInt(pathParams.get(0)), pathParams.get(1),
                                null, false, 1,
                                true, true, null, false)
                                : null;
                    }
                });
    }

}
