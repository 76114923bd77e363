/*
 * Shows a static about screen built with the AboutPage library and sends the user back to
 * MainActivity when back is pressed. The screen holds a description, a logo, a version line, and
 * contact and store links.
 */
package com.jaldetor.lateststatusquotes;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import mehdi.sakout.aboutpage.AboutPage;
import mehdi.sakout.aboutpage.Element;

public class About_page extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The chained builder produces one view that becomes the whole content. isRTL(false) keeps
        // a left-to-right layout. The version title and the Play Store id are read from string
        // resources, so changing them needs no code edit.
        View aboutPage = new AboutPage(this)
                .isRTL(false)

                .setDescription("Example Studio, started recently and it is one of the fastest growing and a full-service Web design, Web Development ,Mobile Development and  Internet Marketing Company.\n" +
                        "\n" +
                        "Live Support (10 AM to 8 PM)\n" +
                        "Phone Support (10 AM to 8 PM)\n" +
                        "Email Support (24x7)\n" +
                        "Skype Support")

                .setImage(R.drawable.logo)
                .addItem(new Element().setTitle(getResources().getString(R.string.version)))
                .addGroup("Connect with us")
                .addEmail("contact@studio.example")
                .addWebsite("http://www.studio.example/")
                .addFacebook("examplestudio")
                .addTwitter("examplestudio")
                .addPlayStore(getResources().getString(R.string.package_name))

                .create();
        setContentView(aboutPage);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing MainActivity in the task
        // are cleared. finish() then removes this screen from the stack.
        startActivity(new Intent(getBaseContext(), MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
