package com.app.media;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.adapter.MusicKgAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import clicks.MoreClickWrapper;

import com.google.gson.JsonParseException;

import com.google.gson.Gson;

import listeners.ItemClickWrapper;

import utils.CardUtils;
import util.Callback;

public final class MusicKgCallback extends Callback {
    public final MusicKgActivity owner;

    @Override
    public final void onFailure(Exception e) {
        CardUtils.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(int i, Object obj) {
        MusicKgActivity this_ = this.owner;
        String data = (String) obj;
        CardUtils.loadingDialog.dismiss();
        try {
            HashMap map = (HashMap) new Gson().fromJson(data, new HashMapTypeTokenB().getType());
            MusicKgActivity.setConfig(this_,map);
            ArrayList list = (ArrayList) new Gson().fromJson(new Gson().toJson(MusicKgActivity.getMap(this_).get(stringDecrypt(""))), new HashMapListTypeToken().getType());
            MusicKgActivity.setList(this_,list);
            TransitionManager.beginDelayedTransition(this_.binding.rv, new AutoTransition());
            MusicKgAdapter songAdapter = new MusicKgAdapter(MusicKgActivity.getList(this_));
            songAdapter.setOnItemClickListener(new ItemClickWrapper(3, this));
            songAdapter.setOnMoreClickListener(new MoreClickWrapper(2, this));
            this_.binding.rv.setAdapter(songAdapter);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    public MusicKgCallback(MusicKgActivity musicKgActivity) {
        super(1);
        this.owner = musicKgActivity;
    }

    // Decodes an encoded string constant
    public static java.lang.String stringDecrypt(java.lang.String string) {
        try {
            int strLen = string.length() / 2;
            char[] strChars = string.toCharArray();
            byte[] bytes = new byte[strLen];
            for (int i = 0; i < strLen; i++) bytes[(int)i] = (byte)((byte)("".indexOf((char)strChars[(int)(i*2)]) << 4 | "".indexOf((char)strChars[(int)(1+i*2)])));
            byte key = (byte)0x59;
            byte b = (byte)(bytes[0]^0x4c);
            bytes[0] = b;
            for (int j = 1; j < strLen; j++) {
                b = (byte)(b^bytes[(int)j]^key);
                bytes[(int)j] = b;
            }
            return new String(bytes,"");
            
        }catch(Exception e){
            e.printStackTrace(); 
            
        }
        return "";
    }
    

}
