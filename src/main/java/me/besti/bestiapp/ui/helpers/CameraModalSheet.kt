package me.besti.bestiapp.ui.helpers
