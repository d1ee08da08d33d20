#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *next;
};

int search(struct node *head, int key) {
    for (int pos = 0; head != NULL; head = head->next, pos++)
        if (head->data == key)
            return pos;
    return -1;
}

int main(void) {
    int values[] = {8, 4, 15, 16, 23};
    struct node *head = NULL;
    for (int i = 4; i >= 0; i--) {
        struct node *n = malloc(sizeof(struct node));
        n->data = values[i];
        n->next = head;
        head = n;
    }
    printf("Position of 15: %d\n", search(head, 15));
    printf("Position of 42: %d\n", search(head, 42));
    return 0;
}
