// Stand-in for the app's backend (see ApiServer): what is for sale (items by type, writing papers),
// the music catalogue, wallets and person codes; the papers' images and the songs, made here.
package stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Catalogue {

    static final int PAPER_LETTER = 30003;

    /** Items by type: itemId, description, price in 密币 (a recharge's description is "密币_price", as its cell shows it). */
    private static final Object[][] ITEMS = {
            {"commonRecharge", 10001, "6_￥6", "6"}, {"commonRecharge", 10002, "30_￥30", "30"},
            {"commonRecharge", 10003, "68_￥68", "68"}, {"commonRecharge", 10004, "自定义", "0"},
            {"vip", 20001, "1个月会员", "30"}, {"vip", 20002, "3个月会员", "80"}, {"vip", 20003, "12个月会员", "298"},
            {"nobel", 20101, "1个月贵族", "68"}, {"nobel", 20102, "12个月贵族", "648"},
            {"beTop", 50001, "置顶1天", "5"}, {"beTop", 50002, "置顶3天", "12"},
            {"paperLetter", 30003, "纸质信件", "20"},
            {"sendNotice", 60001, "短信通知", "1"}, {"sendNotice", 60002, "短信通知(定时)", "2"},
            {"voiceNotice", 60101, "语音通知", "3"},
            {"qqNotice", 60201, "QQ人工通知", "5"}, {"wxNotice", 60301, "微信人工通知", "5"},
            {"freeBackLetter", 30001, "免费回信", "0"}, {"backLetter", 30002, "10密币回信", "10"},
            {"randomLetter", 40001, "随机信件", "0"},
            {"impressionTag", 80001, "印象标签(每个)", "5"},
    };

    /** Writing papers: wid, name, paperType (1 密币, 2 VIP), itemId, price in 1/100 密币, the colour of its image. */
    private static final Object[][] PAPERS = {
            {1, "素笺", 1, 70001, 300, 0xF5F0E1}, {2, "花笺", 1, 70002, 500, 0xF4B6C2},
            {3, "金笺", 2, 70101, 0, 0xE8C15A}, {4, "云笺", 2, 70102, 0, 0xBFD9F2},
    };

    /** Music: musicId, name, singer, the pitch of its tone in Hz. */
    private static final Object[][] MUSICS = {
            {"1", "晚风", "佚名", 440}, {"2", "旧信", "佚名", 523}, {"3", "远方", "佚名", 659},
    };

    private final Map<String, Double> wallets = new HashMap<>();
    private final Map<String, List<Object[]>> letterSets = new HashMap<>();
    private int nextLetterSet = 1;

    synchronized void clear() {
        wallets.clear();
        letterSets.clear();
        nextLetterSet = 1;
    }

    List<Map<String, Object>> items(String type) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object[] item : ITEMS) {
            if (item[0].equals(type)) {
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("itemId", item[1]);
                option.put("itemDesc", item[2]);
                option.put("itemType", type);
                option.put("sellPrice", item[3]);
                found.add(option);
            }
        }
        return found;
    }

    /** The price of an item in 密币, or -1 when there is no such item. */
    public double price(int itemId) {
        for (Object[] item : ITEMS) {
            if (item[1].equals(itemId)) {
                return Double.parseDouble((String) item[3]);
            }
        }
        for (Object[] paper : PAPERS) {
            if (paper[3].equals(itemId)) {
                return ((Integer) paper[4]) / 100.0;
            }
        }
        return -1;
    }

    List<Map<String, Object>> papers(int paperType, String baseUrl) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object[] paper : PAPERS) {
            if (paper[2].equals(paperType)) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("itemId", paper[3]);
                info.put("itemType", "writingPaper");
                info.put("itemDesc", paper[1]);
                info.put("price", paper[4]);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("wid", paper[0]);
                bean.put("paperName", paper[1]);
                bean.put("imageUrl", paperUrl((Integer) paper[0], baseUrl));
                bean.put("paperType", paper[2]);
                bean.put("itemId", paper[3]);
                bean.put("itemInfo", info);
                found.add(bean);
            }
        }
        return found;
    }

    boolean vipPaper(int wid) {
        for (Object[] paper : PAPERS) {
            if (paper[0].equals(wid)) {
                return paper[2].equals(2);
            }
        }
        return false;
    }

    static String paperUrl(int wid, String baseUrl) {
        return baseUrl + "papers/" + wid + ".png";
    }

    /** The paper's image: a PNG of one solid colour, its own. */
    static byte[] paperImage(String wid) {
        for (Object[] paper : PAPERS) {
            if (String.valueOf(paper[0]).equals(wid)) {
                BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(new Color((Integer) paper[5]));
                g.fillRect(0, 0, 90, 160);
                g.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                try {
                    ImageIO.write(image, "png", png);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return png.toByteArray();
            }
        }
        throw new ApiServer.ApiError(ApiServer.ERROR, "文件不存在");
    }

    /** The song: a WAV of two seconds of its own tone, 8 kHz mono 16-bit. */
    static byte[] song(String musicId) {
        for (Object[] music : MUSICS) {
            if (music[0].equals(musicId)) {
                int rate = 8000;
                int samples = 2 * rate;
                ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
                wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples);
                wav.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1);
                wav.putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16);
                wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
                for (int i = 0; i < samples; i++) {
                    wav.putShort((short) (8000 * Math.sin(2 * Math.PI * (Integer) music[3] * i / rate)));
                }
                return wav.array();
            }
        }
        throw new ApiServer.ApiError(ApiServer.ERROR, "文件不存在");
    }

    Map<String, Object> musics(int page, int size, String baseUrl) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = (page - 1) * size; i >= 0 && i < MUSICS.length && i < page * size; i++) {
            Map<String, Object> music = new LinkedHashMap<>();
            music.put("musicId", MUSICS[i][0]);
            music.put("musicName", MUSICS[i][1]);
            music.put("singer", MUSICS[i][2]);
            music.put("musicUrl", musicUrl((String) MUSICS[i][0], baseUrl));
            records.add(music);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("total", MUSICS.length);
        list.put("current", page);
        list.put("records", records);
        return list;
    }

    static String musicUrl(String musicId, String baseUrl) {
        return baseUrl + "music/" + musicId + ".wav";
    }

    /** The user's balance in 密币. */
    public synchronized double balance(Store.User user) {
        return wallets.getOrDefault(user.id, 0.0);
    }

    public synchronized void credit(Store.User user, double amount) {
        wallets.put(user.id, balance(user) + amount);
    }

    /** Takes the amount, or answers 20001 as the app expects when the wallet is short. */
    synchronized void charge(Store.User user, double amount) {
        if (balance(user) < amount) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "失败，用户钱包余额不足");
        }
        wallets.put(user.id, balance(user) - amount);
    }

    synchronized String newLetterSet(Store.User user) {
        String code = String.format("MS%06d", nextLetterSet++);
        letterSets.computeIfAbsent(user.id, k -> new ArrayList<>()).add(new Object[]{code, System.currentTimeMillis()});
        return code;
    }

    synchronized List<Object[]> letterSets(Store.User user) {
        return new ArrayList<>(letterSets.getOrDefault(user.id, new ArrayList<>()));
    }
}
