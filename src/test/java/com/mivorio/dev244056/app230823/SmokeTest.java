package com.mivorio.dev244056.app230823;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test
  public void starts() {
    assertNotNull(Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get());
  }
}
