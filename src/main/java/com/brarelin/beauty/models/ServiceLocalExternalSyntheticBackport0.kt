package com.brarelin.beauty.models
