// Stand-in for the simplified/traditional Chinese converter (jcc), which no registry serves.
// Converts character by character over a table of common pairs; characters outside the table are
// kept as they are.
package taobe.tec.jcc;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class JChineseConvertor {

    private static final String SIMPLIFIED =
            "爱罢备贝笔边变宾补才参产长场车陈称诚赤虫传创从达带单当党导灯电东动断队对发飞丰风复该干刚个给过国"
            + "还汉号后话欢还会机级记际纪价见将奖讲节结紧进经惊静旧开夸来乐丽联脸两辆灵龙楼录论马买卖满门们梦"
            + "面鸟宁农盘气轻亲请区让热认软伞色杀伤设师时实视书树双说丝岁态谈汤体条铁听厅头图团问无务系细显现"
            + "线乡响协写兴选学样药页业议艺阴应优鱼语与员园远运杂则张这种众专转装资总组钻";
    private static final String TRADITIONAL =
            "愛罷備貝筆邊變賓補纔參產長場車陳稱誠赤蟲傳創從達帶單當黨導燈電東動斷隊對發飛豐風復該幹剛個給過國"
            + "還漢號後話歡還會機級記際紀價見將獎講節結緊進經驚靜舊開誇來樂麗聯臉兩輛靈龍樓錄論馬買賣滿門們夢"
            + "面鳥寧農盤氣輕親請區讓熱認軟傘色殺傷設師時實視書樹雙說絲歲態談湯體條鐵聽廳頭圖團問無務係細顯現"
            + "線鄉響協寫興選學樣藥頁業議藝陰應優魚語與員園遠運雜則張這種眾專轉裝資總組鑽";

    private static JChineseConvertor instance;

    private final Map<Character, Character> s2t = new HashMap<>();
    private final Map<Character, Character> t2s = new HashMap<>();

    private JChineseConvertor() {
        for (int i = 0; i < SIMPLIFIED.length() && i < TRADITIONAL.length(); i++) {
            char s = SIMPLIFIED.charAt(i);
            char t = TRADITIONAL.charAt(i);
            if (!s2t.containsKey(s)) {
                s2t.put(s, t);
            }
            if (!t2s.containsKey(t)) {
                t2s.put(t, s);
            }
        }
    }

    /**
     * Builds the single instance from the two in-code strings above, so the declared IOException
     * is never thrown in this stub.
     */
    public static synchronized JChineseConvertor getInstance() throws IOException {
        if (instance == null) {
            instance = new JChineseConvertor();
        }
        return instance;
    }

    public String s2t(String text) {
        return convert(text, s2t);
    }

    public String t2s(String text) {
        return convert(text, t2s);
    }

    private static String convert(String text, Map<Character, Character> table) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            Character c = table.get(text.charAt(i));
            sb.append(c == null ? text.charAt(i) : c);
        }
        return sb.toString();
    }
}
