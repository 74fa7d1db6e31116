/*
 * Wraps each type's normal Gson adapter so that reading a value first parses it into a JsonElement
 * tree and then converts that tree. Any failure is printed and the read returns null instead of
 * throwing, so one bad value does not abort the whole document. Writing passes straight through to
 * the normal adapter.
 */
package com.lee.module_base.widget;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonTypeAdapterFactory implements TypeAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    // getDelegateAdapter skips this factory, so the adapter it returns is the one Gson would
    // otherwise use, and this wrapper does not call itself.
    final TypeAdapter<T> adapter = gson.getDelegateAdapter(this, typeToken);
    final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
    TypeAdapter<T> typeAdapter = new TypeAdapter<T>() {
      @Override
      public void write(JsonWriter out, T value) throws IOException {
        adapter.write(out,value);
      }

      @Override
      public T read(JsonReader in) throws IOException {
        T data = null;
        JsonElement tree = null;
        try {
          tree = elementAdapter.read(in);
          data = adapter.fromJsonTree(tree);
        } catch (Throwable e) {
          e.printStackTrace();
          // skip the element that failed to parse
          if (tree == null && in.hasNext()) {
            if (in.peek() == JsonToken.NAME) {
              in.nextName();
            } else {
              in.skipValue();
            }
          }
        }
        return data;
      }
    };

    return typeAdapter;
  }
}
