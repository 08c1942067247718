package com.brarelin.beauty;

public class DataBindingTriggerClass {
}
