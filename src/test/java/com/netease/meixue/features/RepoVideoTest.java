package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.meixue.R;
import com.netease.meixue.view.activity.AllCommentsActivity;
import com.netease.meixue.view.activity.RepoDetailsActivity;

import org.junit.Test;

/** Repo and video details from their deep links: what they show from the stand-in, and their praise/collect actions. */
public class RepoVideoTest extends FeatureTest {

    @Test
    public void praisingAndCollectingARepoAreKeptByTheServer() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity repo = openLink("nemeixue://repo/6001");
        await("the repo", () -> texts(repo.getWindow().getDecorView()).contains("My winter skin care"));
        String shown = texts(repo.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Aoki Moist Cream") && shown.contains("Lin"));
        assertEquals("2", ((TextView) repo.findViewById(R.id.product_count)).getText().toString()); // the drawer's products

        click(repo, R.id.ll_praise);
        click(repo, R.id.ll_favor);
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        await("the server to keep praise and collect", () -> {
            JsonObject held = call("GET", "repo/6001", token, null).getAsJsonObject();
            return held.get("praised").getAsBoolean() && held.get("collected").getAsBoolean();
        });
    }

    @Test
    public void theBottomBarsCommentButtonOpensTheRepoComments() {
        Activity repo = openLink("nemeixue://repo/6001");
        await("the repo", () -> texts(repo.getWindow().getDecorView()).contains("My winter skin care"));

        click(repo, R.id.fl_comment);
        Intent comments = started();
        assertEquals(AllCommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("6001", comments.getStringExtra("resIdExtraKey"));
        assertEquals(3, comments.getIntExtra("typeExtraKey", 0));
    }

    @Test
    public void likingAVideoIsKeptByTheServer() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity video = openLink("nemeixue://video/7001");
        await("the video's info", () -> texts(video.getWindow().getDecorView()).contains("Five-minute daily makeup"));

        click(video, R.id.video_details_bottom_praise);
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        await("the server to keep the like", () -> call("GET", "video/7001", token, null)
                .getAsJsonObject().get("praised").getAsBoolean());
    }

    @Test
    public void tappingPlayPlaysTheVideoAndHidesItsCover() {
        Activity video = openLink("nemeixue://video/7001");
        await("the video's info", () -> texts(video.getWindow().getDecorView()).contains("Five-minute daily makeup"));
        // The window hands the player view its surface, as on a device once it is drawn.
        TextureView player = video.findViewById(R.id.video_details_textureView);
        player.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 405);

        click(video, R.id.video_details_cover_play);
        await("the video to play", () -> video.findViewById(R.id.video_details_cover_container).getVisibility() == View.GONE);
    }

    @Test
    public void theNextRepoBarShowsTheAuthorsNextRepoAndOpensIt() {
        String lin = token(LIN_MOBILE, LIN_PASSWORD);
        String newest = call("POST", "v2/repo", lin, "{\"title\":\"Spring sun care\",\"type\":0}")
                .getAsJsonObject().get("id").getAsString();
        try {
            Activity repo = openLink("nemeixue://repo/" + newest);
            await("the next repo's bar", () -> repo.findViewById(R.id.next_repo_layout).isShown());
            assertEquals("My winter skin care", ((TextView) repo.findViewById(R.id.next_repo_title)).getText().toString());

            click(repo, R.id.next_repo_layout);
            Intent opened = started();
            assertEquals(RepoDetailsActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("6001", opened.getStringExtra("repoIdExtraKey"));
        } finally {
            call("DELETE", "my/repo/" + newest, lin, null);
        }
    }
}
