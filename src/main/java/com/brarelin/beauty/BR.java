package com.brarelin.beauty;

public class BR {
  public static final int _all = 0;

  public static final int appointment = 1;

  public static final int categoryId = 2;

  public static final int clientId = 3;

  public static final int clientWithAppointments = 4;

  public static final int clients = 5;

  public static final int comment = 6;

  public static final int createdAt = 7;

  public static final int date = 8;

  public static final int description = 9;

  public static final int duration = 10;

  public static final int fullAppointment = 11;

  public static final int hidden = 12;

  public static final int imageUrl = 13;

  public static final int imageUrlSmall = 14;

  public static final int instaLink = 15;

  public static final int manyServices = 16;

  public static final int name = 17;

  public static final int order = 18;

  public static final int phone = 19;

  public static final int price = 20;

  public static final int referenceId = 21;

  public static final int selected = 22;

  public static final int serviceId = 23;

  public static final int services = 24;

  public static final int servicesOrder = 25;

  public static final int state = 26;

  public static final int status = 27;

  public static final int synced = 28;

  public static final int tips = 29;

  public static final int updatedAt = 30;

  public static final int viewModel = 31;
}
