package com.netease.meixue.data.model;

public class Evaluation {
}
