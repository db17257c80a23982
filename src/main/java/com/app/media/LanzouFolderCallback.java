/*
 * Handles one page of a folder list request for LanzouFolderActivity, reading and writing the
 * activity's fields directly. On success it parses the JSON text into parent.map1 and takes the
 * entry keyed by decodeHexXor. It round-trips that entry through Gson into parent.listmap1,
 * appends it to parent.listmap and tells the adapter about the new range. A JSON parse error, a
 * null along the way or a failed request each move parent.page back by one and report the
 * load-more as failed.
 */
package com.app.media;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import util.Callback;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;

/**
 * 文件夹分页回调（Paging Callback）。
 * 解析接口返回的 JSON 数据，追加分页列表并刷新 RecyclerView。
 */
public final class LanzouFolderCallback extends Callback {
    /** 所属的文件夹页面 Activity */
    public final LanzouFolderActivity parent;

    public LanzouFolderCallback(LanzouFolderActivity outer) {
        super(1);
        this.parent = outer;
    }

    /**
     * 请求成功：解析 JSON，播放过渡动画，并刷新新增的数据。
     * @param code 回调传入的整数参数
     * @param json 请求返回的原始 JSON 文本
     */
    @Override
    public final void onSuccess(int code, Object json) {
        try {
            // 停止加载更多
            parent.binding.srl.finishLoadMore(true);
            
            // 第一次解析：将原始 JSON 转换为 Map
            parent.map1 = (HashMap) new Gson().fromJson((String) json, new ObjectMapTypeToken().getType());
            
            // 第二次解析：取出 Map 中的数据字段并解析为列表
            parent.listmap1 = (ArrayList) new Gson().fromJson(new Gson().toJson(parent.map1.get(decodeHexXor())), new ListMapTypeToken().getType());
            
            // 从底部滑入的过渡动画
            TransitionManager.beginDelayedTransition(parent.binding.rv, new Slide(Gravity.BOTTOM).setDuration(400));
            
            // 追加新数据到列表末尾并刷新新增的区间
            parent.listmap.addAll(parent.listmap1);
            // The start index is the size after appending minus the batch size. With 20 existing
            // rows and 10 new ones, the size is 30, so rows 20 to 29 are announced.
            Objects.requireNonNull(parent.binding.rv.getAdapter()).notifyItemRangeInserted(parent.listmap.size() - parent.listmap1.size(), parent.listmap1.size());
        } catch (JsonParseException e) {
            e.printStackTrace();
            // page is held as a decimal string, so "3" becomes "2"; both exception branches and
            // onFailure roll it back the same way.
            parent.page = String.valueOf(Integer.parseInt(parent.page) - 1);
            parent.binding.srl.finishLoadMore(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
            parent.page = String.valueOf(Integer.parseInt(parent.page) - 1);
            parent.binding.srl.finishLoadMore(false);
        }
    }

    /**
     * 请求异常：结束加载更多状态。
     * @param e 异常
     */
    @Override
    public final void onFailure(Exception e) {
        parent.page = String.valueOf(Integer.parseInt(parent.page) - 1);
        parent.binding.srl.finishLoadMore(false);
    }

    public static String decodeHexXor() {
        try {
            // 十六进制字符串（0-9 和小写 a-f）
            String hexStr = "452b2736";
            // 将十六进制字符串转换为字节数组
            char[] hexChars = hexStr.toCharArray();
            // Two hex digits make one byte, so the array is half the text length; an odd last
            // digit is dropped by the integer division.
            byte[] bytes = new byte[hexStr.length() / 2];
            for (int i = 0, j = 0; i < bytes.length; i++, j += 2) {
                int high = "0123456789abcdef".indexOf(hexChars[j]) << 4;
                int low = "0123456789abcdef".indexOf(hexChars[j + 1]);
                bytes[i] = (byte) (high | low);
            }

            // 密钥
            byte key = (byte) 58;

            // 首字节的异或值
            byte V = (byte) 0x31;

            // 逐字节链式异或解密
            V = (byte) (V ^ bytes[0]);
            bytes[0] = V;
            for (int i = 1; i < bytes.length; i++) {
                // Each output byte is the previous output XOR the next input byte XOR key, so
                // every byte depends on all before it. For made-up input 0a 0b, the first byte is
                // 0x31^0x0a=0x3b and the second is 0x3b^0x0b^0x3a=0x0a.
                V = (byte) (V ^ bytes[i] ^ key);
                bytes[i] = V;
            }

            // 将解密后的字节数组转换为字符串
            String decodedStr = new String(bytes, "UTF-8");

            return decodedStr;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
