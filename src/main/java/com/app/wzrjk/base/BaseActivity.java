/*
 * Gives each activity a ready view binding. onCreate finds the binding class from the subclass's
 * generic type argument, calls its static inflate(LayoutInflater) by reflection and shows its
 * root. Only then does it call initActivity, so binding and context are already set when
 * subclasses use them there. inflate and invokeInflate are package-level helpers that BaseFragment
 * and BaseAdapter also use.
 */
package com.app.wzrjk.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {

    public B binding;

    public Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = inflate(getClass(), BaseActivity.class, new Class<?>[]{LayoutInflater.class}, getLayoutInflater());
        setContentView(binding.getRoot());
        initActivity(savedInstanceState);
    }

    public abstract void initActivity(Bundle savedInstanceState);

    public B getBinding() {
        return binding;
    }

    // Calls the static inflate method of the binding class that a subclass gives as the base's type argument.
    @SuppressWarnings("unchecked")
    static <B> B inflate(Class<?> type, Class<?> base, Class<?>[] parameterTypes, Object... args) {
        // Climbs to the class that directly extends base, so a subclass of a subclass still finds
        // the type argument; if base is not an ancestor, the climb reaches null and throws
        // NullPointerException.
        while (type.getSuperclass() != base) {
            type = type.getSuperclass();
        }
        Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        return (B) invokeInflate((Class<?>) argument, parameterTypes, args);
    }

    static Object invokeInflate(Class<?> bindingClass, Class<?>[] parameterTypes, Object... args) {
        try {
            return bindingClass.getMethod("inflate", parameterTypes).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            // A missing inflate method, or an error thrown inside it, surfaces as an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
