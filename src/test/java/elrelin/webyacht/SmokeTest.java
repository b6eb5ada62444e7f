package elrelin.webyacht;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmokeTest {
    @Test
    public void launches() throws Exception {
        ShadowLog.stream = System.out;
        Host.launch();
        Host.waitFor(() -> main.mostCurrent != null && main.mostCurrent._lab_news != null && main.mostCurrent._lab_news.IsInitialized()
                && main.mostCurrent._lab_news.getObject().getText().length() > 0);
        System.out.println("NEWS " + main.mostCurrent._lab_news.getObject().getText());
        Host.shot("/tmp/start.png");
        Host.type("txt_nome", "alba");
        Host.type("txt_pwd", "secret");
        Host.tap("butt_login");
        Host.waitFor(() -> wy.mostCurrent != null && wy.mostCurrent._clv_sw != null && wy.mostCurrent._clv_sw.IsInitialized() && wy.mostCurrent._clv_sw._getsize() > 3);
        Host.run(3000);
        Host.shot("/tmp/wy.png");
    }
}
