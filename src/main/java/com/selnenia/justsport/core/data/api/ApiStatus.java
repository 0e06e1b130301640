/*
 * Result codes paired with numbers; for example EXPIRED carries 111 and ERROR carries -1.
 */
package com.selnenia.justsport.core.data.api;

public enum  ApiStatus {
  SUCCESS(1),
  VERIFICATION(101),
  MOBILEVERIFICATION(102),
  EXPIRED(111),
  FAILURE(0),
  ERROR(-1);

  public Integer status;

  private ApiStatus(int status) {
    this.status = status;
  }

  public Integer getStatus() {
    return status;
  }
}
