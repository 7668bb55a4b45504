/*
 * Opens product, evaluation and brand list screens against the stub server and checks what each
 * shows and where its taps lead. Most tests start from product 4001 through productPage and wait
 * with shows, which also returns the window's text for further assertions. State-changing tests
 * (want, reply, adding to a repo) read the result back from the server with call, and the repo
 * test removes the data it creates in a finally block.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.netease.meixue.R;
import com.netease.meixue.activity.ProductReposActivity;
import com.netease.meixue.activity.ProductVideosActivity;
import com.netease.meixue.brand.BrandNewProductsActivity;
import com.netease.meixue.brand.BrandReposActivity;
import com.netease.meixue.view.activity.EvaluationDetailsActivity;
import com.netease.meixue.view.activity.ProductMoreDetailActivity;
import com.netease.meixue.view.widget.click.GrowGrassView;

import org.junit.Test;

/** Product, evaluation and brand list screens: what each shows from the stand-in; the product page's "want" toggle, note card replies and error state. */
public class ProductTest extends FeatureTest {

    /**
     * Waits until the text appears, then returns a snapshot of all the window's text so callers
     * can make further assertions without another wait.
     */
    private static String shows(Activity screen, String text) {
        await(text, () -> texts(screen.getWindow().getDecorView()).contains(text));
        return texts(screen.getWindow().getDecorView());
    }

    private static Activity productPage() {
        Activity product = openLink("nemeixue://product/4001");
        // Product 4001's page counts as loaded once this literal name is shown.
        shows(product, "青木保湿霜");
        return product;
    }

    @Test
    public void wantingAProductIsKeptByTheServer() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity product = productPage();
        String shown = texts(product.getWindow().getDecorView());
        // The full text is the failure message, so a failing run shows what was on screen.
        assertTrue(shown, shown.contains("Aoki Moist Cream") && shown.contains("My winter skin care"));

        click(product, R.id.ll_grass_status);
        // The label changes immediately on the tap, before the server answers, so it is checked
        // without waiting.
        assertEquals(product.getString(R.string.grassed_label), ((TextView) product.findViewById(R.id.grass_status)).getText().toString());
        String token = token(LIN_MOBILE, LIN_PASSWORD);
        await("the server to keep the want", () -> call("GET", "product/4001/detailV2", token, null)
                .getAsJsonObject().get("grassFlag").getAsBoolean());

        // A second tap takes the want back.
        GrowGrassView grass = (GrowGrassView) product.findViewById(R.id.aniv_grass_status);
        // The second tap is sent only after the want animation has ended, so it starts from a
        // settled view.
        await("the want animation to end", () -> !grass.isAnimating());
        click(product, R.id.ll_grass_status);
        await("the server to drop the want", () -> !call("GET", "product/4001/detailV2", token, null)
                .getAsJsonObject().get("grassFlag").getAsBoolean());
    }

    /** A comment shown on a product page's note card opens its menu; a reply sent from it answers that comment. */
    @Test
    public void replyFromANoteCardsCommentIsStoredAsAReplyToThatComment() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity product = productPage();
        RecyclerView list = product.findViewById(R.id.rv_product_details);
        // A one-element holder lets the polling lambda hand the found view out.
        View[] preview = new View[1];
        await("the note card's comment preview", () -> {
            // Each poll scrolls 200 px and lets the list bind, then looks for the comment's row.
            list.scrollBy(0, 200);
            idle();
            preview[0] = texts(list).contains("Thanks, adding it to my list!")
                    ? inRow(product, "Thanks, adding it to my list!", R.id.note_item_grid_pic_comment_1) : null;
            Rect seen = new Rect();
            // It succeeds only when the preview is fully on screen: its visible height equals its
            // height.
            return preview[0] != null && preview[0].getGlobalVisibleRect(seen) && seen.height() == preview[0].getHeight();
        });
        tap(preview[0]);
        // Entry 0 of the comment menu starts a reply to that comment.
        NoteDetailsTest.tapInDialog(product.getResources().getStringArray(R.array.op_comments)[0]);
        View input = product.findViewById(R.id.product_comment_input);
        ((TextView) input.findViewById(R.id.et_input)).setText("Glad it helps");
        input.findViewById(R.id.tv_send).performClick();
        await("the reply on the server", () -> {
            for (JsonElement c : call("GET", "default/comments?resId=5001", null, null)
                    .getAsJsonObject().getAsJsonArray("list")) {
                if ("Glad it helps".equals(c.getAsJsonObject().get("content").getAsString())) {
                    // The reply must point at comment 9201, the one shown on the card; polling
                    // returns false until the reply exists.
                    return "9201".equals(c.getAsJsonObject().getAsJsonObject("replyComment").get("id").getAsString());
                }
            }
            return false;
        });
    }

    @Test
    public void tappingTheCoversBrandOpensTheBrand() {
        Activity product = productPage();
        android.view.View logo = product.findViewById(R.id.biv_brand);
        // The cover shows the brand either as a logo or as text, and whichever is shown is used.
        android.view.View brand = logo != null && logo.isShown() ? logo : product.findViewById(R.id.tv_brand);
        assertTrue("the cover shows no brand", brand != null && brand.isShown());
        shadowOf(app()).clearNextStartedActivities();
        brand.performClick();
        Intent next = started();
        assertEquals(com.netease.meixue.view.activity.BrandDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The brand page is started with the product's brand id, 2001.
        assertEquals("2001", next.getStringExtra("brandIdExtraKey"));
    }

    @Test
    public void choosingASkuShowsItsNameRow() {
        Activity product = productPage();
        // Choosing the 100ml SKU adds a row naming the product with that size.
        clickText(product.getWindow().getDecorView(), "100ml");
        shows(product, "Aoki Moist Cream 100ml");
    }

    /** With more shades than the size bar holds, its last chip counts them all. */
    @Test
    public void sizeBarsMoreChipCountsAllShades() {
        Activity product = openLink("nemeixue://product/4004");
        shows(product, "Luhua Foundation");
        RecyclerView bar = product.findViewById(R.id.rcv_sku);
        // Scrolls to the last chip so it is bound before its text is read.
        bar.scrollToPosition(bar.getAdapter().getItemCount() - 1);
        // The label is the more template filled with the shade word and the count 11.
        shows(product, product.getString(R.string.product_sku_more, product.getString(R.string.product_sku_color), 11));
    }

    @Test
    public void unknownProductShowsTheErrorState() {
        Activity product = openLink("nemeixue://product/4999");
        TextView code = (TextView) product.findViewById(R.id.net_error_code);
        // The error code view must be shown and contain 404 for the unknown product.
        await("the error state", () -> code.isShown() && code.getText().toString().contains("404"));
    }

    @Test
    public void productInfoOpensTheFullIntroduction() {
        Activity product = productPage();
        shadowOf(app()).clearNextStartedActivities();
        clickText(product.getWindow().getDecorView(), product.getString(R.string.product_info));
        Intent next = started();
        assertEquals(ProductMoreDetailActivity.class.getName(), next.getComponent().getClassName());
        // Two tabs (data, instructions) show once the introduction has loaded with usage notes.
        Activity more = open(next);
        // The instruction tab appears only once the introduction has loaded with usage notes.
        String shown = shows(more, more.getString(R.string.product_data_instruction));
        assertTrue(shown, shown.contains(more.getString(R.string.product_data_info)));
        // The data page shows the product's introduction.
        shows(more, "A rich cream for dry skin.");
    }

    @Test
    public void reposSectionTitleCountsAndItsMoreOpensTheProductsRepos() {
        String lin = token(LIN_MOBILE, LIN_PASSWORD);
        // Lin creates a repo and adds product 4001 to it as resType 9.
        String repo = call("POST", "v2/repo", lin, "{\"title\":\"Creams I keep\"}").getAsJsonObject().get("id").getAsString();
        call("POST", "repo/" + repo + "/addinRes", lin, "resType=9&resId=4001");
        try {
            Activity product = productPage();
            // A count of 2 means this repo plus the one that already holds the product.
            String title = product.getString(R.string.product_res_count, product.getString(R.string.res_repo), 2);
            shows(product, title);
            shadowOf(app()).clearNextStartedActivities();
            // inRow finds the more button in the same row as the title.
            inRow(product, title, R.id.tv_more).performClick();
            Intent next = started();
            assertEquals(ProductReposActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("4001", next.getStringExtra("key_product_id"));
        } finally {
            // Deleting the repo in finally keeps other tests' repo counts the same even if this
            // test fails.
            call("DELETE", "my/repo/" + repo, lin, null);
        }
    }

    @Test
    public void productReposListTheReposHoldingTheProduct() {
        // The list must include a repo holding product 4001 and exclude one that does not.
        String shown = shows(open(ProductReposActivity.createIntent(app(), "4001", null)), "My winter skin care");
        assertFalse(shown, shown.contains("Lipsticks I reach for"));
    }

    @Test
    public void productVideosListTheProductsVideos() {
        String shown = shows(open(ProductVideosActivity.createIntent(app(), "4002", null)), "Simple routine for men");
        assertFalse(shown, shown.contains("Five-minute daily makeup"));
    }

    @Test
    public void evaluationsShowTheLabHeaderAndItsArticles() {
        Activity lab = open(EvaluationDetailsActivity.createIntent(app()));
        String shown = shows(lab, "Winter creams side by side");
        assertTrue(shown, shown.contains("Beauty lab") && shown.contains("Skin care") && shown.contains("Makeup"));
    }

    @Test
    public void evaluationArticleOpensItsRepo() {
        Activity lab = open(EvaluationDetailsActivity.createIntent(app()));
        shows(lab, "Winter creams side by side");
        shadowOf(app()).clearNextStartedActivities();
        clickText(lab.getWindow().getDecorView(), "Winter creams side by side");
        shows(open(started()), "My winter skin care");
    }

    @Test
    public void brandNewProductsListOnlyTheBrandsNewProducts() {
        String shown = shows(open(new Intent(app(), BrandNewProductsActivity.class).putExtra("brandIdExtraKey", "2001")),
                "Aoki Moist Cream");
        // Only new products of brand 2001 are listed, so the brand's older product and another
        // brand's do not appear.
        assertFalse(shown, shown.contains("Aoki Cleanser") || shown.contains("Luhua"));
    }

    @Test
    public void brandReposListTheReposOfTheBrandsProducts() {
        String shown = shows(open(new Intent(app(), BrandReposActivity.class).putExtra("brandIdExtraKey", "2001")),
                "My winter skin care");
        assertFalse(shown, shown.contains("Lipsticks I reach for"));
    }
}
