package com.ralvilia.stock.management;

//DO NOT REMOVE THIS CLASS..............
//For Databinding
public class DataBindingTriggerClass {
}
