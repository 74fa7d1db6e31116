/*
 * Describes one song in a playlist: ids, name, singer, file path, duration, owner user id and
 * flags for playing, selected and in-playlist. Equality and hashing use only singer and path, so
 * entries that differ in id, playlist or name still count as the same song. The string getters
 * prefix an empty string, so they return the text "null" instead of null.
 */
package com.lee.module_base.api.bean.room;

import java.util.Objects;

public class SongInfo {

  private Long id;

  private Long playListId;

  private String name;

  private String singer;

  private boolean isPlay;

  private boolean isSelect;

  private String path;

  private Integer duration;

  private boolean isInPlayList;

  private long userId;

  public boolean getIsInPlayList() {
    return isInPlayList;
  }

  public void setIsInPlayList(boolean isInPlayList) {
    this.isInPlayList = isInPlayList;
  }

  /**
   * Sets every field except isPlay and isSelect, which start false.
   */
  public SongInfo(Long id, Long playListId, String name, String singer, String path, Integer duration, long userId, boolean isInPlayList) {
    this.id = id;
    this.playListId = playListId;
    this.name = name;
    this.singer = singer;
    this.path = path;
    this.duration = duration;
    this.userId = userId;
    this.isInPlayList = isInPlayList;
  }

  // Two songs are the same when singer and path match
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SongInfo info = (SongInfo) o;
    // Objects.equals lets nulls match, so two songs with null singer and null path are equal.
    return Objects.equals(singer, info.singer) &&
            Objects.equals(path, info.path);
  }

  @Override
  public int hashCode() {
    // Built from the same two fields as equals, so songs that are equal also hash alike.
    return Objects.hash(singer, path);
  }

  /**
   * Leaves all fields at their defaults. id, playListId and duration stay null, and the booleans
   * stay false.
   */
  public SongInfo() {
  }

  public boolean isPlay() {
    return isPlay;
  }

  public void setPlay(boolean play) {
    isPlay = play;
  }


  public boolean isSelect() {
    return isSelect;
  }

  public void setSelect(boolean select) {
    isSelect = select;
  }

  public Long getId() {
    return this.id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getName() {
    // Concatenation turns a null name into the string "null", so this never returns null. The same
    // holds for getSinger and getPath. equals compares the raw fields, so a path stored as null
    // and one stored as "null" both read as "null" but are unequal.
    return "" + name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getSinger() {
    return "" + singer;
  }

  public void setSinger(String singer) {
    this.singer = singer;
  }

  public String getPath() {
    return "" + path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  /**
   * A boxed Integer that may be null, for example after the no-arg constructor. Unboxing it into
   * an int then throws a NullPointerException.
   */
  public Integer getDuration() {
    return duration;
  }

  public void setDuration(Integer duration) {
    this.duration = duration;
  }

  public Long getPlayListId() {
    return playListId;
  }

  public void setPlayListId(Long playListId) {
    this.playListId = playListId;
  }

  public long getUserId() {
    return userId;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }
}
